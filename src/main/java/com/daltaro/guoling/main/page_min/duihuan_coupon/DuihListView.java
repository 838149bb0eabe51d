/*
 * Loads the list of coupons that can be bought with points and fills a header TextView with the
 * user's balance. A single request returns both the coupons and the user's points. That balance is
 * copied into each coupon's my_points, so ExchangeItemClickListener can check whether the user can
 * afford an item from the item alone. The page argument is ignored and load-more is off, so one
 * request fills the whole list.
 */
package com.daltaro.guoling.main.page_min.duihuan_coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import adapter.MultiTypeAdapter;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GdelConpen;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

public class DuihListView extends BaseLitsViewGroup {
    /**
     * Optional: when it is null the balance is still copied into the items but not shown anywhere.
     */
    public TextView pointsView;

    public DuihListView(Context context) {
        super(context);
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildeChangeCoupons().submit(new RequestBack<ResponseData<XPageData<GdelConpen>>>() {
            @Override
            public void onFailed(ERR err) {
                DuihListView.this.hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<GdelConpen>> data) {
                DuihListView.this.hideLoading();
                // For a code other than 200 only the loading indicator is hidden, and no data is
                // handed to the list.
                if (data.getCode() == 200) {
                    try {
                        TextView pointsView = DuihListView.this.pointsView;
                        if (pointsView != null) {
                            pointsView.setText("" + data.getContent().userPoints);
                        }
                        // Every coupon gets the same balance. For example, with userPoints 80,
                        // each item's my_points becomes 80.
                        for (int i = 0; i < data.getContent().data.size(); i++) {
                            data.getContent().data.get(i).my_points = data.getContent().userPoints;
                        }
                        DuihListView.this.simpleRequestData(data.getContent().data, 0, 0);
                    } catch (Exception e) {
                        // Any exception while reading the content, such as a missing data list,
                        // leaves the list empty instead of partly filled.
                        DuihListView.this.simpleRequestData(new ArrayList<>(), 0, 0);
                    }
                }
            }

            @Override
            public void onStart() {}
        });
    }

    @Override
    public final boolean isLoadMore() {
        return false;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_duih_item layout, and the list starts empty until httpRequestData passes
        // in data.
        return new MultiTypeAdapter(R.layout.re_duih_item, 24, new ArrayList());
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.C7);
    }

    /**
     * Must be called before a load finishes for the balance to appear, as DuihuanCouponActivity
     * does before refreshLoading.
     */
    public void setTextView(TextView textView) {
        this.pointsView = textView;
    }

    public DuihListView(Context context, AttributeSet set) {
        super(context, set);
    }

    public DuihListView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
