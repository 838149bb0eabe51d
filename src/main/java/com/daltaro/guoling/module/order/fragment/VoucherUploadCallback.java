/*
 * Final step of the voucher upload: hides loading; a 200 code toasts success and closes the
 * activity. Any other code leaves the screen open with no message. Network failures show the
 * error.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

import log.ToastUtils;

class VoucherUploadCallback extends RequestBack<ResponseData<List<String>>> {
    final VoucherImgActivity owner;

    public VoucherUploadCallback(VoucherImgActivity act) {
        this.owner = act;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        ToastUtils.showError(err);
        owner.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<List<String>> fResponseData) {
        owner.hideLoadingView();
        if (fResponseData.getCode() == 200) {
            ToastUtils.show("上传成功");
            owner.finish();
        }
    }
}
