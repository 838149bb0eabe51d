/*
 * Refreshes a MinNewFragment from the user kept in UserStore each time a request callback arrives;
 * flag and list are not read. It updates the top view first, then the two contact blocks in
 * kefuView.
 */
package com.daltaro.guoling.main.page_min.min_new;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main.page_min.min_new.view.MinnKefuView;
import com.daltaro.guoling.manage.UserStore;

/**
 * 我的 页面 http 请求回调
 */
public final class MinNewHttpListener implements OnAppListener.OnHttpListener {

    public final MinNewFragment fragment;

    public MinNewHttpListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int flag, Object... list) {
        //用户信息
        fragment.topView.setData(UserStore.getUser());
        //设置客服信息
        MinnKefuView kefuView = fragment.kefuView;
        // The manager contact shows only when manager_user.mobile is non-empty; otherwise its
        // layout is hidden and the placeholder image shown. Each branch sets both views, so
        // neither stays visible from an earlier call.
        if (TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
            kefuView.kefu1OkLayout.setVisibility(View.GONE);
            kefuView.kefu1NoImage.setVisibility(View.VISIBLE);
        } else {
            kefuView.kefu1OkLayout.setVisibility(View.VISIBLE);
            kefuView.kefu1NoImage.setVisibility(View.GONE);
            kefuView.kefu1NameText.setText(UserStore.getUser().manager_user.username);
            kefuView.kefu1PhoneText.setText(UserStore.getUser().manager_user.mobile);
        }
        //业务员信息
        if (TextUtils.isEmpty(UserStore.getUser().user_info.ywy_mobile)) {
            // Reached when user_info.ywy_mobile is empty. The salesperson block follows the same
            // show-or-placeholder rule as the manager block.
            kefuView.kefu2OkLayout.setVisibility(View.GONE);
            kefuView.kefu2NoImage.setVisibility(View.VISIBLE);
        } else {
            kefuView.kefu2OkLayout.setVisibility(View.VISIBLE);
            kefuView.kefu2NoImage.setVisibility(View.GONE);
            kefuView.kefu2NameText.setText(UserStore.getUser().user_info.ywy_username);
            kefuView.kefu2PhoneText.setText(UserStore.getUser().user_info.ywy_mobile);
        }
    }

}
