/*
 * Debounced click handler for StudyPayActivity: kind 0 runs back handling. Any other kind opens
 * StudyPlayHorizontalActivity with request code 101 and fade transitions, but only once the shared
 * player singleton holds a StudyPayBean.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.content.Intent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ViewClickListener extends DebouncedClickListener {

    public final StudyPayActivity activity;
    public final int kind;

    public ViewClickListener(StudyPayActivity activity,int mode) {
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
                LogUtils.e("getScreen()");
                // PayViewChangeListener sets this payload when course data arrives, so taps before
                // that open nothing.
                if (DateTimeSelectListener.getInstance().payload != null){
                    Intent intent = new Intent(activity,StudyPlayHorizontalActivity.class);
                    activity.startActivityForResult(intent,101);
                    activity.overridePendingTransition(R.anim.enteralpha,R.anim.exitalpha);
                }
                break;
        }
    }


}
