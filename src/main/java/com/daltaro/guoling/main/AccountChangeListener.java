/*
 * Reacts to choices made in the account list popup. Key 100 switches to the chosen account: it
 * shows the activity's loading view and posts the account's username and id to the change-user
 * endpoint, and ChangeUserCallBack later hides the loading view. Key 101 starts LoginActivity with
 * argument 1, and any other key does nothing.
 */
package com.daltaro.guoling.main;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.main.page_afront.LoginActivity;

import java.util.HashMap;

public final class AccountChangeListener implements OnAppListener.OnViewChangeListener {

    private final AccountListCallBack callback;

    public AccountChangeListener(AccountListCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int key, Object... args) {
        AccountListCallBack callback = this.callback;
        switch (key) {
            case 100:
                // For key 100, args[0] must be an AccountItem, otherwise the cast throws.
                AccountItem accountItem = (AccountItem) args[0];
                MainActivity activity = callback.activity;
                activity.showLoadingView();
                HashMap map = new HashMap<>();
                map.put("username", accountItem.username);
                map.put("id", accountItem.id);
                OKHttp.post(map, "https://www.shop.example//api/user/common/changeUser",
                        new ChangeUserCallBack(activity, activity));
                break;
            case 101:
                LoginActivity.start(callback.activity, 1);
        }
    }
}
