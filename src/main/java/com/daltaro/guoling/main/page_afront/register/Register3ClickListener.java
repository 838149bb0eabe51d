/*
 * Handles debounced clicks on the third registration page, with the kind fixed at construction
 * choosing the action.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.view.View;

import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_min.qual.QualAddActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class Register3ClickListener extends DebouncedClickListener {
    public final Register3Activity activity;
    //0，进入主页；其他，添加资质并关闭当前页
    public final int kind;

    public Register3ClickListener(Register3Activity passActivity, int passKind) {
        kind = passKind;
        activity = passActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (kind) {
            // Kind 0 opens the main screen and leaves this activity open.
            case 0:
                MainActivity.start(activity, 0, 0);
                break;
            // Any other kind opens the qualification-add screen and finishes this activity, so
            // back does not return here.
            default:
                QualAddActivity.start(activity);
                activity.finish();
                break;
        }
    }
}
