/*
 * Passes a detail bean raised by a view up to the tabs view's listener, re-tagged with code 101.
 * The incoming type is ignored.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.study_bean.StudyPayBean;

public final class StudyPayChangeListener implements OnAppListener.OnViewChangeListener {
    public final StudyTabsPagerView tabsView;

    public StudyPayChangeListener(StudyTabsPagerView tabsView) {
        super();
        this.tabsView = tabsView;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        // The first argument must be a StudyPayBean or the cast throws.
        StudyPayBean bean = (StudyPayBean) objects[0];
        tabsView.getListener().onCallback(101,bean);
    }
}
