/*
 * Passes the list view's change callbacks back to ApparFragment. On code 101, which the list sends
 * on pull-to-refresh, it re-runs the banner, category and floor requests. Other codes, such as
 * 100, are ignored.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list;

import com.daltaro.guoling.base.OnAppListener;

public final class RefreshTriggerListener implements OnAppListener.OnViewChangeListener {
    public final ApparFragment fragment;

    public RefreshTriggerListener(ApparFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int code, Object... data) {
        // 101: the list asks for a refresh
        if (code == 101) {
            ApparFragment target = this.fragment;
            target.loadBanner();
            target.loadCategories();
            target.loadFloor();
        }
    }
}
