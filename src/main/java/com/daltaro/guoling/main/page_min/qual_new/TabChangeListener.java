/*
 * Handles tab switches: it reads the new tab index from args[0], makes that tab's level the
 * selectedLevel, and refills the list through fillItems. Any exception, such as a missing or
 * non-int argument or an index outside tabList, is logged instead of thrown.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;

public final class TabChangeListener implements OnAppListener.OnViewChangeListener {

    public final QualSanAddActivity activity;

    public TabChangeListener(QualSanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int position, Object... args) {

        try {
            // The position parameter is not used; the index comes from args[0].
            int index = (int) args[0];
            activity.selectedLevel = (UserLevelBean) ((XXTabBean) activity.tabList.get(index)).data;
            QualSanAddActivity.fillItems(activity, activity.selectedLevel);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
