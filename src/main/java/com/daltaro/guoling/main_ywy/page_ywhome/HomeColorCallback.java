/*
 * Paints the home page background from the style-info response. It scans the returned list for
 * entries whose position is "backgrandup" and, for each match, loads that entry's image into the
 * fragment's background image view. It also sets the fragment's color layout to the entry's color.
 * The error and finish hooks are empty, so on failure the background stays as it was.
 */
package com.daltaro.guoling.main_ywy.page_ywhome;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeColorBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import file.ListUtils;

import java.util.List;

class HomeColorCallback extends StringCallBack<HttpRoot<List<HomeColorBean>>> {
    final YwyHomeFragment fragment;

    public HomeColorCallback(YwyHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {

        //刷新颜色
        if (!ListUtils.isEmpty(response.body().content)) {
            List<HomeColorBean> homeColors = response.body().content;
            // If several entries match, each is applied in list order, so the last match decides
            // the image and color.
            for (int i = 0; i < homeColors.size(); i++) {
                if (homeColors.get(i).position.equals("backgrandup")) {
                    HomeColorBean color = homeColors.get(i);
                    setScrollAlpha(color);
                }
            }
        }
    }

    @Override
    public void onFinish() {

    }

    private void setScrollAlpha(HomeColorBean color) {
        //背景图
        ImageLoader.loadOrClearImage(fragment.bgImage, color.img);

        //背景颜色
        fragment.bgColorLayout.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(color.color) ? "#ffffff" : color.color));

    }

    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {
    }


}
