/*
 * Swaps the activity's user type and item list when a tab is chosen, keeping the current edit
 * mode.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemList;

/** Tab变更监听 */
public final class TabChangeListener implements OnAppListener.OnViewChangeListener {
    public final QualYwyAddActivity activity;
    public TabChangeListener(QualYwyAddActivity act) { activity = act; }
    @Override
    public final void onCallback(int status, Object... objects) {
        QualYwyAddActivity activity = this.activity;
        try {
            // objects[0] is read as an index into tabBeans. A bad index or a failed cast is caught
            // and logged before any field changes.
            int value = (Integer) objects[0];
            QualYwyItemList info = (QualYwyItemList) activity.tabBeans.get(value).data;
            activity.userType = info.type;
            activity.items = info.item;
            // Re-running setEditable with the unchanged flag is what pushes the new items into the
            // list adapter.
            activity.setEditable(activity.editable);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
