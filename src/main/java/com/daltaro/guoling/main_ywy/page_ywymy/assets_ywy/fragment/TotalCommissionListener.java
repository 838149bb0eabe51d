/*
 * Callback given to PublicHttp.getYwyHomePage by AssetsLeftFragment; it ignores its arguments and
 * writes the stored total_commission into the fragment's total text.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.manage.UserStore;

public final class TotalCommissionListener implements OnAppListener.OnHttpListener {
    public final AssetsLeftFragment fragment;

    public TotalCommissionListener( AssetsLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        fragment.totalText.setText(UserStore.getYwyUserInfo().total_commission);
    }
}
