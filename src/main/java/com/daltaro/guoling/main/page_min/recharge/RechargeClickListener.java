/*
 * Click handler for the recharge screen's two buttons, chosen by mode. Mode 0 places an order for
 * the activity's payAmount and, when the server answers with code 200, passes the order id, order
 * number and payable amount, with an empty list, to CommonUtils.submitOrderPayment. Any other mode
 * calls onBackPressed.
 */
package com.daltaro.guoling.main.page_min.recharge;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.rec_bean.RecOkBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import log.ToastUtils;

import java.util.ArrayList;

// Mode 0 submits the recharge order; any other mode navigates back.
public final class RechargeClickListener extends DebouncedClickListener {
    public final int mode;
    public final RechargeActivity activity;

    public RechargeClickListener(RechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (mode) {
            case 0:
                double payAmount = activity.payAmount;
                // A payAmount of 0 or less sends nothing and shows nothing.
                if (payAmount <= 0) {
                    return;
                }
                // The loading view shown here is hidden in both onSuccess and onFailed; onFailed
                // shows no message.
                activity.showLoadingView();
                CommonApi.buildRechargeOk(payAmount).submit(new RequestBack<ResponseData<RecOkBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<RecOkBean> bean) {
                        activity.hideLoadingView();
                        if (bean.getCode() == 200) {
                            CommonUtils.submitOrderPayment(activity, bean.getContent().order_id, bean.getContent().order_number, bean.getContent().payableAmount,
                                    new ArrayList<>());
                        } else {
                            // A non-200 reply shows the server's message and opens no payment.
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        activity.hideLoadingView();
                    }
                });
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
