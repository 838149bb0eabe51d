/*
 * Handles the server reply to an order cancellation and dismisses the activity's loadingDialog in
 * both outcomes, so that dialog must exist when either callback runs. On code 200 it sets the held
 * order's status to -1 and calls showOrder, which then renders it as cancelled, hides the pay and
 * cancel buttons and leaves the balance panel hidden. Other codes toast the server message.
 */
package com.daltaro.guoling.module.order;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class OrderDetailActivity$6 extends RequestBack<ResponseData<String>> {

    final OrderDetailActivity this$0;

    public OrderDetailActivity$6(OrderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFailed(ERR err) {
        this.this$0.loadingDialog.dismiss();
        CmToast.showLong(this.this$0, "订单取消失败，请检查网络是否通畅");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        this.this$0.loadingDialog.dismiss();
        if (data.getCode() == 200) {
            CmToast.showLong(this.this$0, "取消成功");
            this.this$0.order.setStatus(-1);
            this.this$0.showOrder(this.this$0.order);
        } else {
            CmToast.showLong(this.this$0, data.getMessage());
        }
    }
}
