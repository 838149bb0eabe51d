/*
 * Forwards an episode bean raised elsewhere to the tabs view's right fragment, which then loads
 * that episode's details. The incoming type code is ignored.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.study_bean.StudyFenjiBean;

public final class StudyEpisodeChangeListener implements OnAppListener.OnViewChangeListener {

    public final StudyTabsPagerView tabsView;

    public StudyEpisodeChangeListener(StudyTabsPagerView tabsView) {
        super();
        this.tabsView = tabsView;
    }
    @Override
    public final void onCallback(int type, Object... objects) {
        // Only the first argument is read, and it must be a StudyFenjiBean or the cast throws.
        StudyFenjiBean bean = (StudyFenjiBean) objects[0];
        tabsView.rightFragment.setFenJiBean(bean);
    }
}
