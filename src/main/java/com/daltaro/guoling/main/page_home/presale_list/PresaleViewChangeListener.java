/*
 * Turns search-view callbacks into reloads of the presale list.
 */
package com.daltaro.guoling.main.page_home.presale_list;

import com.daltaro.guoling.base.OnAppListener;

public final class PresaleViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final PresaleListActivity activity;

    public PresaleViewChangeListener(PresaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int invokerID, Object... objects) {
        // Only invoker ID 100 is handled; every other ID is ignored.
        switch (invokerID) {
            case 100:
                // objects[0] must be a String, or the cast throws; it becomes the list's keywords
                // and triggers a refresh.
                activity.presaleListView.setUpData((String) objects[0]);
                break;
        }
    }
}
