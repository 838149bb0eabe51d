/*
 * Handles the reply to an add-to-cart request for VipSpecialView. Failure shows a toast asking the
 * user to check the network. A 200 reply reports success and reloads the combination through
 * getVipCombination, and any other code shows the server message.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.page_min.vip.VipListActivity;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import log.ToastUtils;

class VipSpecialView$5 extends RequestBack<ResponseData<String>> {
    final VipSpecialView specialView;

    public VipSpecialView$5(VipSpecialView view) {
        this.specialView = view;
    }

    @Override
    public void onFailed(ERR err) {
        // The loading view is hidden only when the context is a VipListActivity. In any other host
        // the cast throws and is swallowed, so the toast still appears.
        try {
            ((VipListActivity) specialView.getContext()).hideLoadingView();
        } catch (Exception e) {
        }

        ToastUtils.show("加入购物车失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        try {
            ((VipListActivity) specialView.getContext()).hideLoadingView();
        } catch (Exception e) {
        }

        if (data.getCode() == 200) {
            ToastUtils.show("添加成功");
            specialView.getVipCombination();
        } else {
            ToastUtils.show(data.getMessage());
        }

    }

    @Override
    public void onStart() {
    }
}
