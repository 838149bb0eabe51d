package com.daltaro.guoling.module.increment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.HashMap;

/**
 * Receives the home-unit map response for DepositActivity and passes its tiered poster items to
 * the activity's advert fragment.
 */
class DepositActivityCallback extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {
    final DepositActivity activity;

    public DepositActivityCallback(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onSuccess(ResponseData<HashMap<String, HomeUnit>> responseData) {
        // Only code 200 counts as success; any other code shows the server message in a long
        // toast. On success the map must contain a "tieredPoster" entry.
        if (responseData.getCode() == 200) {
            this.activity.advFragment.setDatas(responseData.getContent().get("tieredPoster").getItems());
            return;
        }
        CmToast.showLong(this.activity, responseData.getMessage());
    }

    @Override
    public void onFailed(ERR err) {
    }

    @Override
    public void onStart() {
    }
}
