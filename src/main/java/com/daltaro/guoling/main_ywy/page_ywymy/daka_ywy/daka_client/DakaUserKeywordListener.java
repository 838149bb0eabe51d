/*
 * Stores the keyword from the search box in the search view's bean, then forwards the whole bean
 * with state 100 so the search also keeps the current region.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import com.daltaro.guoling.base.OnAppListener;

public final class DakaUserKeywordListener implements OnAppListener.OnViewChangeListener {
    public final DakaUserSearchView searchView;

    public DakaUserKeywordListener(DakaUserSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int state, Object... params) {
        searchView.searchBean.edt_string = (String) params[0];
        searchView.getListener().onCallback(100, searchView.searchBean);
    }
}
