/*
 * Opens ButListPop with the level names, using the current type text as the marked entry, and
 * reports the pick through TypeSelectCallback, which reaches the activity through this listener's
 * activity field.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_register;

import android.view.View;

import app.util2.AppUtils;

import com.daltaro.guoling.module.order.fragment.ButListPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class UserTypeClickListener extends DebouncedClickListener {
    public final HelpRegisterActivity activity;

    public UserTypeClickListener(final HelpRegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        HelpRegisterActivity activity = this.activity;
        // The keyboard is hidden first so that it does not cover the popup.
        AppUtils.hideActivitySoftInput(activity);
        ButListPop pop = new ButListPop(activity, activity.typeNames, activity.typeView.getText().toString());
        pop.setOnViewChangeListener(new TypeSelectCallback(this));
        pop.show();
    }
}
