/*
 * Receives a start and end date pair and sends them as the start and end parameters of a GET
 * request for the sign-in job data. onSuccessOther shows the response's message as a toast, while
 * onSuccessPerfect and onFinish have empty bodies. A new instance is created for every period
 * selection by DakaRenwuTimeListener, which it keeps as stateListener.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_renwu;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.DakaHisBean;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

import java.util.HashMap;

public final class DakaRenwuJobListener implements OnAppListener.OnViewChangeListener {
    /**
     * The time listener that created this instance.
     */
    public final DakaRenwuTimeListener stateListener;

    public DakaRenwuJobListener(DakaRenwuTimeListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onCallback(int CallType, Object... data) {
        // Both callback arguments must be Strings, start first and end second, or the casts throw
        // ClassCastException; they are sent without change.
        String start = (String) data[0];
        String end = (String) data[1];
        int default_value = DakaRenwuActivity.DEFAULT_VALUE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("end", end);
        OKHttp.get(map, "https://www.app-server.example//api/salesman/sign/job",
                new StringCallBack<HttpRoot<XPageData<DakaHisBean>>>(MyApp.instance) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<XPageData<DakaHisBean>>> response) {
                        // Only this path gives the user visible feedback, by showing the server's
                        // message text as a toast.
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaHisBean>>> response) {
                    }
                });
    }
}
