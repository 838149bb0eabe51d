/*
 * Feeds the coupon screen's advert fragment. On a 200 response it takes the items of the
 * "tieredPoster" entry from the returned map and passes them to CouponActivity.advFragment; on any
 * other code it shows the server message.
 */
package com.daltaro.guoling.module.coupon;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.HashMap;

/**
 * 广告位数据
 */
class TieredPosterCallback extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {

    private final CouponActivity activity;

    public TieredPosterCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
        if (data.getCode() == 200) {
            // advFragment is created in onCreateUI, so this callback must not run before that
            // method.
            activity.advFragment.setDatas(data.getContent().get("tieredPoster").getItems());
        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {

    }
}
