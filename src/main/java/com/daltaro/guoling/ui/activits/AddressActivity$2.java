/*
 * Request callback that writes straight into the activity's fields, so tvName, tvPhone, tvAddress
 * and loadingView must already be bound. Code 200 fills the three text views. Other codes and
 * network failures switch the loading view to its failure state and show a toast.
 */
package com.daltaro.guoling.ui.activits;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.place_bean.PlaceAddress;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

/**
 * Reload of the address (the loading view's retry): shows the user's delivery address, or the
 * failure state.
 */
class AddressActivity$2 extends RequestBack<ResponseData<PlaceAddress>> {
    final AddressActivity activity;

    public AddressActivity$2(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<PlaceAddress> responseData) {
        if (responseData.getCode() == 200) {
            activity.loadingView.showData();
            PlaceAddress address = responseData.getContent();
            activity.tvName.setText(address.getConsignee());
            activity.tvPhone.setText(address.getMobile());
            // District and street are joined with one space; a null part prints as "null" through
            // string concatenation.
            activity.tvAddress.setText(address.getDistrict() + " " + address.getAddress());
        } else {
            // A non-200 code also finishes the activity. A network failure does not, so there the
            // failure state stays for a retry.
            activity.finish();
            activity.loadingView.showFail();
            CmToast.showLong(activity, responseData.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.loadingView.showFail();
        CmToast.showLong(activity, "提交失败,请检查网络是否通畅");
    }
}
