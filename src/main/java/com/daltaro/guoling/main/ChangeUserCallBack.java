/*
 * Completes an account switch after the change-user request. On success it saves the new login
 * data, calls AppManager.finishAll with MainActivity, removes the old tab fragments and builds a
 * new set, shows the first tab, and then refreshes user, VIP and cart-count data. Errors are shown
 * as a toast. onFinish hides the loading view that AccountChangeListener showed before posting,
 * whether the request succeeded or failed.
 */
package com.daltaro.guoling.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.page_min.vip.VipDataManager;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

import file.ListUtils;
import util.EditTextUtil;
import log.ToastUtils;

import java.util.List;

class ChangeUserCallBack extends StringCallBack<HttpRoot<String>> {

    final MainActivity activity;

    public ChangeUserCallBack(MainActivity act, Context ctx) {
        super(ctx);
        activity = act;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        ToastUtils.showError(response);
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccess(Response<HttpRoot<String>> response) {
        ToastUtils.show("登入成功");
        UserStore.saveLoginData(response.body().content);
        PublicHttp.getInstance().getUpUser();
        AppManager.getInstance().finishAll(MainActivity.class);
        // drop the fragments of the previous account and rebuild them
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = EditTextUtil.newTransaction(supportFragmentManager, supportFragmentManager);
        // Entries that are null or were never added are skipped, so only attached fragments are
        // removed.
        for (Fragment fragment : (List<Fragment>) activity.fragments) {
            if (fragment != null && fragment.isAdded()) {
                fragmentTransaction.remove(fragment);
            }
        }
        // commitNow applies the removals before the new list is built and shown, so
        // switchFragment's lookup of tag "1" cannot find the old home fragment and show it
        // instead.
        fragmentTransaction.commitNow();
        // createFragments also replaces iconFragment, so every field now refers to the new
        // account's fragments.
        activity.fragments = activity.createFragments();
        if (!ListUtils.isEmpty(activity.fragments) && activity.fragments.get(0) != null) {
            activity.switchFragment((Fragment) activity.fragments.get(0), "1");
        }
        // Moves the bottom bar selection to home to match the fragment just shown.
        activity.selectTab(0);
        PublicHttp.getInstance().getUpUser();
        VipDataManager.getInstance();
        PublicHttp.getInstance().getVipInfo();
        // Refresh the cart count for the account that is now active.
        CommonApi.buildGetBasketCount().submit(new CartNumCallBack(activity));
    }
}
