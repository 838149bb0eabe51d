/*
 * Runnable whose action is chosen by kind. For kind 15 it casts target to a View and gets the
 * input method service from that view's context. It then asks that service, with no flags, to show
 * the keyboard for the view. Every other kind returns without doing anything.
 */
package androidx.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * One posted task shared by several call sites; kind selects the action and fixes the type of target.
 * Kind 15: shows the soft keyboard for the view (posted once the view's window has focus).
 */
public final class ShowKeyboardTask implements Runnable {
    public final int kind;
    public final Object target;

    public ShowKeyboardTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            default:
                return;
        }
    }
}
