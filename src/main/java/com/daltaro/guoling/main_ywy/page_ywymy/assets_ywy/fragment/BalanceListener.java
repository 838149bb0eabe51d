/*
 * Callback that TixianActivity passes to PublicHttp.getYwyHomePage; on callback it ignores the
 * arguments and copies the stored user's draw_commission into the activity's balance view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.manage.UserStore;

public final class BalanceListener implements OnAppListener.OnHttpListener {
    public final TixianActivity activity;

    public BalanceListener( TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        activity.balanceView.setText(UserStore.getUser().ywy_user_info.draw_commission);
    }
}
