/*
 * Handles taps on a coupon's exchange button in the DuihListView. It checks the price against the
 * balance that DuihListView copied into the item, then asks for confirmation before an
 * ExchangeClickListener sends the request.
 */
package com.daltaro.guoling.main.page_min.duihuan_coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import animation.AvatarClickListener;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.common.GdelConpen;
import log.ToastUtils;
import com.google.android.exoplayer2.StringConcat;

public final class ExchangeItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DuihuanCouponActivity activity;

    public ExchangeItemClickListener(DuihuanCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other registered child views of the row are ignored.
        if (view.getId() == R.id.duih_ok) {
            DuihuanCouponActivity activity = this.activity;
            // The item is read from the list's own adapter by position, which assumes the position
            // given matches that adapter's data.
            GdelConpen conpen = (GdelConpen) activity.listView.getAdapter().getData().get(position);
            // The check is strict, so a coupon costing 100 is refused when my_points is 80 and
            // allowed when it is exactly 100.
            if (conpen.points > conpen.my_points) {
                ToastUtils.showToast("积分不足");
                return;
            }
            // The prompt shows the coupon's cost, and the request is only sent from the
            // ExchangeClickListener built here for this coupon.
            new XXPopup(activity, StringConcat.p(new StringBuilder("是否使用"), conpen.points, "积分兑换当前优惠券"), new ExchangeClickListener(this, conpen), new AvatarClickListener(6)).show();
        }
    }
}
