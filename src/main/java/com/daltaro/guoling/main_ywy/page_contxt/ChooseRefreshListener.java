/*
 * Applies a new filter from the search view to the user list: it takes the PostDiy in the
 * callback's first argument, stores it on the activity's list and reloads the list.
 */
package com.daltaro.guoling.main_ywy.page_contxt;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.PostDiy;

public final class ChooseRefreshListener implements OnAppListener.OnViewChangeListener {
    public final ChooseUserActivity activity;

    public ChooseRefreshListener(ChooseUserActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCallback(int type, Object... args) {
        // The type code is not checked, so every callback to this listener must carry a PostDiy
        // first or the cast throws.
        PostDiy postDiy = (PostDiy) args[0];
        activity.listView.postDiy = postDiy;
        activity.listView.refreshLoading();
    }
}
