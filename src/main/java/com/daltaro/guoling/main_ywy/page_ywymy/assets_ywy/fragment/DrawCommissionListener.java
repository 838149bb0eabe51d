/*
 * Callback given to PublicHttp.getYwyHomePage by AssetsRightFragment; it ignores its arguments and
 * writes the stored draw_commission into the fragment's withdrawable-amount text.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.manage.UserStore;

public final class DrawCommissionListener implements OnAppListener.OnHttpListener {
    public final AssetsRightFragment fragment;

    public DrawCommissionListener( AssetsRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        fragment.drawCommissionText.setText(UserStore.getYwyUserInfo().draw_commission);
    }
}
