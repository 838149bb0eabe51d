/*
 * Applies a new filter set from the top search view. On event 100, the bean in the first argument
 * replaces the activity's searchBean, and requestStatistics runs with it.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public final class StatisticsSearchListener implements OnAppListener.OnViewChangeListener {
    public final DataStatisticsActivity activity;

    public StatisticsSearchListener(DataStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int what, Object ... args) {
        if (what == 100) {
            PostSearchBean searchBean = (PostSearchBean) args[0];
            DataStatisticsActivity activity = this.activity;
            activity.searchBean = searchBean;
            // The incoming bean comes from the top search view, so the keyword is copied from the
            // input view. This keeps a typed keyword in effect when only the dates or city change.
            activity.searchBean.edt_string = activity.searchInputView.getSearchText();
            activity.requestStatistics();
        }
    }
}
