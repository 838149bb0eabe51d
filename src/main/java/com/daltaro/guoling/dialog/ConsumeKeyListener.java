/*
 * Returning true marks each key event as handled, so the view's own key handling is skipped.
 */
package com.daltaro.guoling.dialog;

import android.view.KeyEvent;
import android.view.View;

/**
 * 消费所有按键事件
 */
public final class ConsumeKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View v,  int keyCode,  KeyEvent event) {
        return true;
    }
}
