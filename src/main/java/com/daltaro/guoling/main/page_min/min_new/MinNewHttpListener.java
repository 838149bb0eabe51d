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

    /**
     * The flag and arguments are not used; every call fills the header and contact block from
     * UserStore.
     */
    @Override
    public void onCallback(int flag, Object... list) {
        //用户信息
        fragment.topView.setData(UserStore.getUser());
        //设置客服信息
        MinnKefuView kefuView = fragment.kefuView;
        // If manager_user or user_info is null this throws; only setData checks for null.
        if (TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
            // An empty manager mobile hides the manager row and shows the empty placeholder
            // instead.
            kefuView.managerLayout.setVisibility(View.GONE);
            kefuView.managerEmpty.setVisibility(View.VISIBLE);
        } else {
            kefuView.managerLayout.setVisibility(View.VISIBLE);
            kefuView.managerEmpty.setVisibility(View.GONE);
            kefuView.managerName.setText(UserStore.getUser().manager_user.username);
            kefuView.managerMobile.setText(UserStore.getUser().manager_user.mobile);
        }
        //业务员信息
        if (TextUtils.isEmpty(UserStore.getUser().user_info.ywy_mobile)) {
            kefuView.ywyLayout.setVisibility(View.GONE);
            kefuView.ywyEmpty.setVisibility(View.VISIBLE);
        } else {
            kefuView.ywyLayout.setVisibility(View.VISIBLE);
            kefuView.ywyEmpty.setVisibility(View.GONE);
            kefuView.ywyName.setText(UserStore.getUser().user_info.ywy_username);
            kefuView.ywyMobile.setText(UserStore.getUser().user_info.ywy_mobile);
        }
    }

}
