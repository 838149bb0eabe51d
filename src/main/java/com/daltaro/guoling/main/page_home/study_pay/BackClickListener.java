/*
 * Debounced click handler for StudyPlayHorizontalActivity: with kind 0 it runs the activity's back
 * handling, and with any other kind it forwards the tap to the activity's backButton, which then
 * runs that button's own listener.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {

    public final StudyPlayHorizontalActivity activity;
    public final int kind;

    public BackClickListener(StudyPlayHorizontalActivity activity,int mode) {
        this.kind=mode;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind){
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                this.activity.backButton.performClick();
                break;
        }
    }


}
