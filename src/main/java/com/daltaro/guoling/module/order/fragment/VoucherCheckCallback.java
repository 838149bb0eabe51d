/*
 * First step of a voucher upload. On a 200 code it passes the first returned URL, or "" when the
 * list is empty, to uploadVoucher for owner.orderId. Loading stays visible in that case because
 * VoucherUploadCallback hides it. Failures and other codes hide loading here and show an error.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

import file.ListUtils;
import log.ToastUtils;

class VoucherCheckCallback extends RequestBack<ResponseData<List<String>>> {
    final VoucherImgActivity owner;

    public VoucherCheckCallback(VoucherImgActivity act) {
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
    public void onSuccess(ResponseData<List<String>> listResponseData) {
        if (listResponseData.getCode() == 200) {
            if (!ListUtils.isEmpty(listResponseData.getContent())) {
                /*上传服务*/
                VoucherImgActivity.uploadVoucher(owner, listResponseData.getContent().get(0), owner.orderId);
            } else {
                VoucherImgActivity.uploadVoucher(owner, "", owner.orderId);
            }
        } else {
            owner.hideLoadingView();
            ToastUtils.show(listResponseData.getMessage());
        }
    }
}
