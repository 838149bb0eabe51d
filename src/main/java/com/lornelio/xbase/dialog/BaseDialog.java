/*
 * Provides a Dialog base class for subclasses that supply a layout id and two setup hooks.
 * onCreate sets the content view first, then turns the window into a full-width, content-height
 * panel docked at the bottom of the screen, then calls initWidget before initData. Without an
 * explicit theme the dialog uses R.style.dialog_default.
 */
package com.lornelio.xbase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lornelio.xbase.R;

public abstract class BaseDialog extends Dialog {
    private Activity mActivity;

    public BaseDialog(Activity activity) {
        this(activity, R.style.dialog_default);
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.mActivity = activity;
    }

    /**
     * Called from onCreate after setContentView, so the window's attributes change once the
     * content exists; width fills the screen while height follows the layout.
     */
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget runs, because subclasses can only find their
        // views once it is in place.
        setContentView(getLayoutId());
        initWindow();
        initWidget();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initWidget();

    public abstract void initData();

}
