/*
 * Callback registered on the agreement popup by RegisterYwyActivity; whatever code or arguments
 * arrive, it ticks the page's agreement checkbox.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.register_ywy;

import com.daltaro.guoling.base.OnAppListener;

public final class AgreeCheckListener implements OnAppListener.OnViewChangeListener {
    public final RegisterYwyActivity activity;

    public AgreeCheckListener(RegisterYwyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, Object... args) {
        activity.agreeCheckBox.setChecked(true);
    }
}
