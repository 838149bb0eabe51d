/*
 * Reloads the brand grid with a new keyword when the search view reports event 100; other event
 * codes are ignored.
 */
package com.daltaro.guoling.main.page_home.brand;

import com.daltaro.guoling.base.OnAppListener;

public final class SearchChangeListener implements OnAppListener.OnViewChangeListener {


    public SearchChangeListener(NewBrandActivity activity) {
        this.activity = activity;
    }

    public final NewBrandActivity activity;


    @Override
    public final void onCallback(int i, Object... objs) {
        if (i == 100) {
            // A missing or non-String argument ends here quietly, leaving the keyword and list
            // unchanged.
            try {
                String s = (String) objs[0];
                activity.brandListView.keyword = s;
                activity.brandListView.refreshLoading();
            } catch (Exception e) {
            }
        }
    }
}
