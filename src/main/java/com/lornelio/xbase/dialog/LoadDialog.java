/*
 * Shows a loading overlay by adding a pre-inflated view directly to the activity's decor view,
 * without opening a separate window. The isShowing flag makes repeated show or dismiss calls
 * no-ops, and the same view is reused on every show.
 */
package com.lornelio.xbase.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lornelio.xbase.R;

public class LoadDialog {

    private Activity activity;

    private boolean isShowing;

    private View rootView;

    public LoadDialog(Activity activity) {
        this.activity = activity;
        this.isShowing = false;
        // The view is inflated once here; show and dismiss only attach it to the decor view and
        // detach it again.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.xbase_dialog_load, null);
    }

    /**
     * 从界面中移除加载视图
     */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        // The flag is cleared before the parent check, so a view that was detached elsewhere can
        // still be shown again.
        isShowing = false;
        if (rootView.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void show() {
        show("");
    }

    public void show(String msg) {
        if (activity == null) {
            return;
        }
        if (isShowing) {
            return;
        }
        // The layout params are FrameLayout.LayoutParams so that gravity can be set; the overlay
        // fills the whole decor view.
        ViewGroup rootContainer = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        rootView.setLayoutParams(params);
        rootContainer.addView(rootView);
        // 拦截点击，避免传递到下层界面
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        isShowing = true;
    }

}
