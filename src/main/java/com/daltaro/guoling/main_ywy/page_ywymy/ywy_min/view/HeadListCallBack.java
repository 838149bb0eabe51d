/*
 * Two-step request chain for the avatar of a MinyUserView. The first response's list is checked,
 * and when it has entries, the entry at MinyUserView.FIRST_INDEX is sent as the head parameter in
 * a second GET. Only when that second call succeeds is the same URL loaded into the avatar, with a
 * placeholder image. An empty list ends the chain without a second request.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import file.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Saves the first returned image URL as the salesman's head picture, then shows it.
 */
public class HeadListCallBack extends StringCallBack<HttpRoot<List<String>>> {
    /**
     * Held so that the nested callback can reach avatarView after the second request returns.
     */
    MinyUserView userView;
    public HeadListCallBack(MinyUserView userView, Context context) {
        super(context);
        this.userView = userView;
    }

    @Override
    public void onError(Response<HttpRoot<List<String>>> response) {
        super.onError(response);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
        List<String> l = response.body().content;
        if(!ListUtils.isEmpty(l)){
            String url = l.get(MinyUserView.FIRST_INDEX);
            Map<String, Object> map = new HashMap<>();
            map.put("head", url);
            // The inner callback captures url, so the image it loads is exactly the one just
            // submitted. It uses the application context instead of the context given to this
            // callback.
            OKHttp.get(map, "https://www.mall.example//api/salesman/head", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
                @Override
                public void onError(Response<HttpRoot<List<String>>> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                    ImageLoader.loadWithPlaceholder(userView.avatarView, url, R.drawable.icon_head_ywy_tx);
                }
            });
        }

    }
}
