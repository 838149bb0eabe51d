/*
 * Handles events from the statistics page's search input. Event 100 stores the typed text in
 * searchBean.edt_string and calls requestStatistics again. Event 200, sent on tap or focus,
 * collapses the app bar with animation when the bar exists. Other codes are ignored.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.google.android.material.appbar.AppBarLayout;

public final class StatisticsAppBarListener implements OnAppListener.OnViewChangeListener {
    public final DataStatisticsActivity activity;

    public StatisticsAppBarListener(DataStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int what, Object ... args) {
        DataStatisticsActivity activity = this.activity;
        if (what == 100) {
            String edtString = (String) args[0];
            activity.searchBean.edt_string = edtString;
            activity.requestStatistics();
        } else if (what == 200) {
            AppBarLayout appBarLayout = activity.appBarLayout;
            if (appBarLayout != null) {
                appBarLayout.setExpanded(false, true);
            }
        }
    }
}
