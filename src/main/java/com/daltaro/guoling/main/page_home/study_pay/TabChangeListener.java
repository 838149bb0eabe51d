/*
 * Stores the StudyTabBean passed as the second callback argument in the study activity. When it is
 * not null, the list view is reloaded with it and the activity's current page;
 * ClassifyChangeListener reloads with the same stored bean.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.study_bean.StudyTabBean;
import com.daltaro.guoling.main.page_home.study_pay.view.StudyListView;

public final class TabChangeListener implements OnAppListener.OnViewChangeListener {

    public final StudyActivity activity;

    public TabChangeListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        StudyTabBean tabBean = (StudyTabBean) objArr[1];
        this.activity.tabBean = tabBean;
        // A null bean still overwrites the stored one, so later tab-name changes stop reloading
        // the list.
        if (tabBean != null) {
            StudyListView studyListView = this.activity.listView;
            StudyActivity studyActivity = this.activity;
            studyListView.tabBean = tabBean;
            studyListView.type = studyActivity.currentPage;
            studyListView.refreshLoading();
        }
    }
}
