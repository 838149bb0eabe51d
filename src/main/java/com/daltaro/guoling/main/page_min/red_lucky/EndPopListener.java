/*
 * Set by PrizeSubmitListener on RedyEndPop; on any callback from that popup it requests my_award
 * for the current luckyData.id and shows RedyjiangpinPop with the returned page data, the same
 * request and display as ActionClickListener type 0.
 */
package com.daltaro.guoling.main.page_min.red_lucky;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.redyu_bean.RedyJpBean;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

public final class EndPopListener implements OnAppListener.OnViewChangeListener {
    public final ElneTraActivity request;

    public EndPopListener(ElneTraActivity request) {
        this.request = request;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        ElneTraActivity activity = request;
        // Hidden again in both onFailed and onSuccess, so the loading view ends with the request
        // either way.
        activity.showLoadingView();
        CommonApi.my_award(activity.luckyData.id).submit(new RequestBack<ResponseData<XPageData<RedyJpBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR e) {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<RedyJpBean>> data) {
                activity.hideLoadingView();
                // Only code 200 opens the popup; any other code shows the server message.
                if (data.getCode() == 200) {
                    new RedyjiangpinPop(activity, 1, new Object[]{data.getContent().data}).show();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }
}
