/*
 * Receives the choice from the qualification-status list popup, stores its id in the query, shows
 * its name on the status label and reloads the list.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import com.daltaro.guoling.base.OnAppListener;

public final class StatusFilterListener implements OnAppListener.OnViewChangeListener {
    public final DaikeActivity activity;

    public StatusFilterListener(DaikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        int typseID;
        String typseName;
        // 弹窗取消
        if (type == 12123) {
            return;
        }
        // args[0] must be the String name and args[1] an Integer id; a missing entry or a wrong
        // type ends the callback with nothing changed.
        try {
            typseName = (String) args[0];
            typseID = (int) args[1];
        } catch (Exception e) {

            return;
        }

        activity.query.statusType = typseID;
        activity.statusText.setText(typseName);
        activity.listView.query = activity.query;
        activity.listView.refreshLoading();
    }
}
