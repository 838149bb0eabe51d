/*
 * Receives the choice from the upload-state list popup, stores its id as the query's upload
 * filter, shows its name on the upload label and reloads the list.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import com.daltaro.guoling.base.OnAppListener;

public final class UploadFilterListener implements OnAppListener.OnViewChangeListener {
    public final DaikeActivity activity;

    public UploadFilterListener(DaikeActivity activity) {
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
        // The name is expected at args[0] and the id at args[1]; if either is absent or of the
        // wrong type, the callback returns with nothing changed.
        try {
            typseName = (String) args[0];
            typseID = (int) args[1];
        } catch (Exception e) {

            return;
        }

        activity.query.uploadType = typseID;
        activity.uploadText.setText(typseName);
        activity.listView.query = activity.query;
        activity.listView.refreshLoading();
    }
}
