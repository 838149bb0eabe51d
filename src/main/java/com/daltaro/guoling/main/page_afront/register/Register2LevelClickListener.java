/*
 * Opens a LevelPop for the user type field of Register2Activity, passing the field's current text
 * as its first argument. The popup's selection is routed to Register2LevelListener.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.view.View;

import com.daltaro.guoling.main.page_afront.pop.LevelPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.util2.AppUtils;

public final class Register2LevelClickListener extends DebouncedClickListener {

    public final Register2Activity activity;

    public Register2LevelClickListener(Register2Activity register2Activity) {
        super();
        this.activity = register2Activity;

    }

    @Override
    public final void onNoDoubleClick(View view) {
        Register2Activity activity = this.activity;
        AppUtils.hideActivitySoftInput(activity);


        LevelPop levelPop = new LevelPop(activity,1, new Object[]{activity.userTypeText.getText().toString()});
        // selectedLevel is overwritten on the popup after construction, replacing the value taken
        // from the argument.
        levelPop.selectedLevel="";
        levelPop.setOnViewChangeListener(new Register2LevelListener(this));
        levelPop.show();

    }
}
