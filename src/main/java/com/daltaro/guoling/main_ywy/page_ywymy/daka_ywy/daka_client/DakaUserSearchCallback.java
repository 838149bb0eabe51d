/*
 * Takes the bean from params[0] as the activity's search state, gives it to the list view and
 * reloads the list.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class DakaUserSearchCallback implements OnAppListener.OnViewChangeListener {
    public final DakaUserActivity activity;

    public DakaUserSearchCallback(DakaUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int state, Object... params) {
        activity.searchBean = (PostSearchBean) params[0];
        activity.listView.searchBean = activity.searchBean;
        // Reloads only after the list holds the new bean, so the request uses the new criteria.
        activity.listView.refreshLoading();
    }
}
