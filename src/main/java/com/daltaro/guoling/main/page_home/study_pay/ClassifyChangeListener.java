/*
 * Reacts to a tab change on the study screen by mapping the tab's name to the activity's
 * currentPage. Once a StudyTabBean is known, it pushes the bean and the page into the list view
 * and reloads it; TabChangeListener stores that bean.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.study_bean.StudyTabBean;
import com.daltaro.guoling.main.page_home.study_pay.view.StudyListView;

public final class ClassifyChangeListener implements OnAppListener.OnViewChangeListener {

    public final StudyActivity activity;

    public ClassifyChangeListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        XXTabBean xXTabBean = (XXTabBean) objArr[0];
        String str = xXTabBean.name;
        // Only these two names change currentPage; any other name keeps the previous value.
        switch (str) {
            case "会员课程":
                this.activity.currentPage = 2;
                break;
            case "免费课程":
                this.activity.currentPage = 1;
                break;
            default:
                break;
        }


        StudyTabBean tabBean = this.activity.tabBean;
        // Before TabChangeListener has stored a tab bean nothing is reloaded, but the new page is
        // still kept for the next reload.
        if (tabBean != null) {
            StudyListView studyListView = this.activity.listView;
            StudyActivity studyActivity = this.activity;
            studyListView.tabBean = tabBean;
            studyListView.type = studyActivity.currentPage;
            studyListView.refreshLoading();
        }
    }
}
