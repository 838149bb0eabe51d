/*
 * Request callback that passes the items of the "tieredPoster" entry to the activity's
 * posterFragment on a 200 response and otherwise toasts the server message. Start and network
 * failure are ignored.
 */
package com.daltaro.guoling.ui.activits;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.HashMap;

class TieredPosterCallback extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {
    private GoldCoinChangeActivity activity;

    public TieredPosterCallback(GoldCoinChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
        if (data.getCode() == 200) {

            // Requires posterFragment to exist and the content map to contain a "tieredPoster"
            // key.
            activity.posterFragment.setDatas(data.getContent().get("tieredPoster").getItems());

        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
    }
}
