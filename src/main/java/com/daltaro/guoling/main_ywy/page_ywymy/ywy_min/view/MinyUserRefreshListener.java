/*
 * Whenever the callback fires, whatever its code or values, this asks the user view to reload its
 * user info.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import com.daltaro.guoling.base.OnAppListener;

public final class MinyUserRefreshListener implements OnAppListener.OnHttpListener {

    public final MinyUserView view;

    public MinyUserRefreshListener(MinyUserView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(final int code, final Object... values) {

        view.loadUserInfo();
    }
}
