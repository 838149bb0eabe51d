/*
 * Set by StartDrawListener on RedLuckPop; receives a list of strings from the popup, marks the
 * draw as done in both luckyData.state and the button image, then sends prize_draw. On success it
 * opens RedyEndPop and chains EndPopListener to it, so the popups follow one after another.
 */
package com.daltaro.guoling.main.page_min.red_lucky;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.redyu_bean.PostGetRedy;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyEndPop;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import file.ListUtils;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class PrizeSubmitListener implements OnAppListener.OnViewChangeListener {


    public final StartDrawListener clickListener;

    public PrizeSubmitListener(StartDrawListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        // Expects the first vararg to be a List<String>; the cast is unchecked, so any other type
        // fails here with ClassCastException.
        List<String> openIds = (List<String>) obj[0];
        // A null or empty list is replaced with a new empty list, so prize_draw always receives a
        // non-null list.
        if (ListUtils.isEmpty(openIds)) {
            openIds = new ArrayList<>();
        }
        ElneTraActivity activity = clickListener.activity;
        int id = activity.luckyData.id;
        // Set before the request, so StartDrawListener refuses another draw even if the request
        // fails, since onFailed does not reset it.
        activity.luckyData.state = 1;
        activity.updateButtonImage(1);


        activity.showLoadingView();
        CommonApi.prize_draw(id, openIds).submit(new RequestBack<ResponseData<PostGetRedy>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR e) {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<PostGetRedy> data) {
                activity.hideLoadingView();
                if (data.getCode() == 200) {
                    // RedyEndPop receives the response content first and luckyData second in its
                    // Object array.
                    BaseXPopup pop =new RedyEndPop(activity,2,new Object[]{data.getContent(),activity.luckyData});
                    pop.setOnViewChangeListener(new EndPopListener(activity));
                    pop.show();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }



}
