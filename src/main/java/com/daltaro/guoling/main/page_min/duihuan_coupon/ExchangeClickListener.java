/*
 * Sends the exchange request for one coupon once the user confirms in the popup that
 * ExchangeItemClickListener shows. Double taps are filtered by DebouncedClickListener before
 * onNoDoubleClick runs. A blocking loading view covers the request, and after any server answer
 * the coupon list reloads so the balance and items update.
 */
package com.daltaro.guoling.main.page_min.duihuan_coupon;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GdelConpen;
import log.ToastUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

public final class ExchangeClickListener extends DebouncedClickListener {
    public final ExchangeItemClickListener owner;
    /**
     * The coupon chosen when the popup was built, and its id is what gets exchanged.
     */
    public final GdelConpen conpen;

    public ExchangeClickListener(ExchangeItemClickListener owner, GdelConpen conpen) {
        super();
        this.owner = owner;
        this.conpen = conpen;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        DuihuanCouponActivity activity = owner.activity;
        int id = conpen.id;
        int exchangeFlag = DuihuanCouponActivity.EXCHANGE_FLAG;
        activity.showLoadingView();
        // The id is sent as is; the points check was already made before the popup was shown.
        CommonApi.buildExchangeCoupon(id).submit(new RequestBack<ResponseData<List<Object>>>() {
            @Override
            public void onFailed(ERR err) {
                // A failed request only hides the loading view, leaving the list and balance as
                // they were.
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<List<Object>> data) {
                activity.hideLoadingView();
                // The list reloads whatever the code is, so a refused exchange also shows fresh
                // server numbers.
                activity.listView.refresh();
                if (data.getCode() == 200) {
                    ToastUtils.showToast("兑换成功");
                } else {
                    // For codes other than 200, the server's message is shown as given.
                    ToastUtils.showToast(data.getMessage());
                }
            }

            @Override
            public void onStart() {}
        });
    }
}
