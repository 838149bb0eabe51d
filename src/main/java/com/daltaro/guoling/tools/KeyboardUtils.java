/*
 * Hides the soft keyboard for an Activity context by using the focused view's window token; for
 * any other context it toggles the soft input instead.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 类描述：键盘帮助类
 */
public abstract class KeyboardUtils {

    /**
     * Context :可以是Activity、Service、Application
     */
    public static void hideKeyboard(Context context) {
        //context.getSystemService()用于获取特定的系统服务，而InputMethodManager用来管理输入法的各种状态
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            // Nothing happens when the manager is missing or inactive, or when no view has focus,
            // because the window token comes from the focused view.
            if (manager != null && manager.isActive() && activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus() != null) {
                    // hideSoftInputFromWindow()用来隐藏输入法 InputMethodManager.HIDE_NOT_ALWAYS表示除非是强制显示的，否则隐藏键盘
                    manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    manager.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT,0);
                }
            }
        }else{
            // Without an Activity there is no focused window to use, so only toggleSoftInput is
            // called.
            manager.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT,0);
        }
    }
}
