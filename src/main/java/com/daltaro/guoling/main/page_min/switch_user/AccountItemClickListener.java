/*
 * Switches the session to the account row tapped in SwitchActivity. It reads the tapped
 * AccountItem from the list adapter, shows the loading view and posts that account's username and
 * id. On success it stores the returned content as the token, asks PublicHttp to refresh the user
 * and starts MainActivity on the default tab; errors are shown as a toast, and the loading view is
 * hidden in onFinish.
 */
package com.daltaro.guoling.main.page_min.switch_user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import log.ToastUtils;

public final class AccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwitchActivity activity;

    public AccountItemClickListener(SwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final SwitchActivity activity = this.activity;
        // Reads from the adapter's own data by position, so the cast requires that data to hold
        // AccountItem objects, as SwithListView.setData supplies.
        AccountItem account = (AccountItem) activity.accountList.getAdapter().getData().get(position);

        activity.showLoadingView();

        HashMap params = new HashMap<>();
        params.put("username", account.username);
        params.put("id", account.id);

        OKHttp.post(params, "https://www.appserver.example//api/user/common/changeUser",
                new StringCallBack<HttpRoot<String>>(activity) {
                    @Override
                    public void onSuccessPerfect(final Response<HttpRoot<String>> response) {
                        ToastUtils.show("切换成功");
                        // The new token is stored before the user refresh and the restart of
                        // MainActivity are started.
                        UserStore.saveToken(response.body().content);
                        PublicHttp.getInstance().getUpUser();
                        // DEFAULT_TAB is 0, and 1 is passed as the last argument.
                        MainActivity.start(activity, SwitchActivity.DEFAULT_TAB, 1);
                    }

                    @Override
                    public void onError(final Response<HttpRoot<String>> response) {
                        ToastUtils.showError(response);
                    }

                    @Override
                    public void onFinish() {
                        activity.hideLoadingView();
                    }
                });
    }
}
