/*
 * Relays an episode bean raised by the left fragment's list view up to the fragment's own
 * listener, re-tagged with code 100. The incoming type is ignored.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.study_bean.StudyFenjiBean;

public final class StudyLeftChangeListener implements OnAppListener.OnViewChangeListener {

    public final StudyLeftFragment leftFragment;

    public StudyLeftChangeListener(StudyLeftFragment leftFragment) {
        super();
        this.leftFragment = leftFragment;
    }
    @Override
    public final void onCallback(int type, Object... objects) {
        // The first argument must be a StudyFenjiBean or the cast throws.
        StudyFenjiBean bean = (StudyFenjiBean) objects[0];
        leftFragment.getListener().onCallback(100,bean);
    }
}
