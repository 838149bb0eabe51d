/*
 * Makes an activity draw behind its status and navigation bars and sizes two caller-supplied views
 * to the bar insets instead. The object is built with with(), configured through chained setters,
 * then started by init(). Before init the color and icon setters only store values; afterwards
 * they apply at once. init installs a window-insets listener on the decor view, and each inset
 * pass resizes, recolors and shows or hides the two views. The public up* methods change icon
 * appearance or hide the system bars directly, whether or not init has run.
 */
package com.daltaro.guoling.base.xxbase;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class XXImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;
    private final WindowInsetsControllerCompat mController;

    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.WHITE;
    private boolean isDarkFont = true;
    private boolean isDarkNavigationBarIcon = true;

    private View statusBarView;
    private View navigationBarView;

    private boolean showStatusBarPlaceholder = true;
    private boolean showNavigationBarPlaceholder = true;
    /**
     * Set only by init, once it has a window. It decides whether the color and icon setters apply
     * immediately or wait for init.
     */
    private boolean isInitialized = false;

    /**
     * A null activity leaves the window and controller null, so init and the hide and appearance
     * calls do nothing.
     */
    private XXImmersionBar(Activity activity) {
        this.mActivity = activity;
        this.mWindow = (activity != null) ? activity.getWindow() : null;
        if (mWindow != null) {
            this.mController = new WindowInsetsControllerCompat(mWindow, mWindow.getDecorView());
        } else {
            this.mController = null;
        }
    }

    public static XXImmersionBar with(Activity activity) {
        return new XXImmersionBar(activity);
    }

    public XXImmersionBar setStatusBarColor(int color) {
        this.statusBarColor = color;
        if (isInitialized && statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
        return this;
    }

    public XXImmersionBar setNavigationBarColor(int color) {
        this.navigationBarColor = color;
        if (isInitialized && navigationBarView != null) {
            navigationBarView.setBackgroundColor(color);
        }
        return this;
    }

    public XXImmersionBar darkFont(boolean isDark) {
        this.isDarkFont = isDark;
        if (isInitialized) {
            upStatusBarTextDark(isDark);
        }
        return this;
    }

    public XXImmersionBar navigationBarDarkIcon(boolean isDark) {
        this.isDarkNavigationBarIcon = isDark;
        if (isInitialized) {
            upNavigationBarIconDark(isDark);
        }
        return this;
    }

    /**
     * The views are only sized during an inset pass, so views set after init take effect on the
     * next pass.
     */
    public XXImmersionBar setBarViews(View statusBar, View navigationBar) {
        this.statusBarView = statusBar;
        this.navigationBarView = navigationBar;
        return this;
    }

    public void init() {
        if (mWindow == null) return;
        isInitialized = true;
        // Lets content extend under both bars; the placeholder views then take up the bar space
        // where they are enabled.
        WindowCompat.setDecorFitsSystemWindows(mWindow, false);
        mWindow.setStatusBarColor(Color.TRANSPARENT);
        mWindow.setNavigationBarColor(Color.TRANSPARENT);

        upStatusBarTextDark(isDarkFont);
        upNavigationBarIconDark(isDarkNavigationBarIcon);

        // Light navigation bar appearance needs API 26. So on older versions, when dark icons are
        // requested, a tinted navigation bar color replaces the transparent one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (isDarkFont) {
                mWindow.setNavigationBarColor(Color.parseColor("#33000000"));
            }
        }
        setupInsetsListener();
    }


    private void setupInsetsListener() {
        final View decorView = mWindow.getDecorView();
        // ViewCompat keeps one listener per view, so this replaces any earlier listener on the
        // decor view.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (view, insets) -> applyInsetsToBars(view, insets));
        // Requests a pass right away so the views get their size without waiting for the next
        // layout change.
        ViewCompat.requestApplyInsets(decorView);
    }

    /** The bar's insets handling for a listener outside this class (MultiTargetCallback). */
    public static WindowInsetsCompat applyInsets(XXImmersionBar bar, View v, WindowInsetsCompat insets) {
        return bar.applyInsetsToBars(v, insets);
    }

    private WindowInsetsCompat applyInsetsToBars(View v, WindowInsetsCompat insets) {
        // 1: 状态栏, 2: 导航栏
        Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        if (statusBarView != null) {
            statusBarView.setBackgroundColor(this.statusBarColor);
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            // The height follows the top status inset, for example 63 px, or is 0 when the
            // placeholder is turned off. The view is shown only when the flag is on and the inset
            // is above 0.
            int targetHeight = showStatusBarPlaceholder ? statusInsets.top : 0;
            // Layout params are replaced only when the height changed, since setLayoutParams
            // requests a new layout.
            if (lp.height != targetHeight) {
                lp.height = targetHeight;
                statusBarView.setLayoutParams(lp);
            }
            int visibilityStatus = (showStatusBarPlaceholder && statusInsets.top > 0) ? View.VISIBLE : View.GONE;
            if (statusBarView.getVisibility() != visibilityStatus) {
                statusBarView.setVisibility(visibilityStatus);
            }
        }

        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(this.navigationBarColor);

            ViewGroup.LayoutParams lp = navigationBarView.getLayoutParams();
            // Mirrors the status bar case, using the bottom navigation inset.
            int targetHeight = showNavigationBarPlaceholder ? navInsets.bottom : 0;
            if (lp.height != targetHeight) {
                lp.height = targetHeight;
                navigationBarView.setLayoutParams(lp);
            }

            int visibility = (showNavigationBarPlaceholder && navInsets.bottom > 0) ? View.VISIBLE : View.GONE;
            if (navigationBarView.getVisibility() != visibility) {
                navigationBarView.setVisibility(visibility);
            }
        }

        // The insets are returned without consuming anything, so children of the decor view still
        // receive them.
        return insets;
    }

    public void updateTopViewColor(int color) {
        setStatusBarColor(color);
    }

    public void updateBottomViewColor(int color) {
        setNavigationBarColor(color);
    }

    /**
     * Turning the status placeholder on or off re-runs the inset pass, which sizes the view to the
     * inset or to 0 and hides it. An unchanged value returns early.
     */
    public void setImmersionEnable(boolean enable) {
        if (this.showStatusBarPlaceholder == enable) return;
        this.showStatusBarPlaceholder = enable;

        if (mWindow != null) {
            ViewCompat.requestApplyInsets(mWindow.getDecorView());
        }
    }

    public void setNavigationBarImmersionEnable(boolean enable) {
        if (this.showNavigationBarPlaceholder == enable) return;
        this.showNavigationBarPlaceholder = enable;

        if (mWindow != null) {
            ViewCompat.requestApplyInsets(mWindow.getDecorView());
        }
    }

    /**
     * Passing true requests light status bar appearance, meaning dark icons. It also updates the
     * stored flag so that a later init keeps the choice.
     */
    public void upStatusBarTextDark(boolean isDark) {
        this.isDarkFont = isDark;
        if (mController != null) {
            mController.setAppearanceLightStatusBars(isDark);
        }
    }

    public void upNavigationBarIconDark(boolean isDark) {
        this.isDarkNavigationBarIcon = isDark;
        if (mController != null) {
            mController.setAppearanceLightNavigationBars(isDark);
        }
    }

    /**
     * Hides or shows the status bar itself through the insets controller, separately from the
     * placeholder view.
     */
    public void upHideStatusBar(boolean toHide) {
        if (mController == null) return;

        WindowInsetsControllerCompat controller = mController;

        if (toHide) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
            mController.getSystemBarsBehavior();
        }
    }

    /**
     * Shows both system bars again.
     */
    public void actShowSNAll() {
        upHideStatusBar(false);
        upHideNavigationBar(false);
    }

    /**
     * Collapses both placeholder views to height 0 through the next inset pass; the system bars
     * themselves are left unchanged.
     */
    public void actShowAll() {
        setImmersionEnable(false);
        setNavigationBarImmersionEnable(false);
    }

    public void upHideNavigationBar(boolean toHide) {
        if (mController == null) return;

        WindowInsetsControllerCompat controller = mController;

        if (toHide) {
            controller.hide(WindowInsetsCompat.Type.navigationBars());
        } else {
            controller.show(WindowInsetsCompat.Type.navigationBars());
            mController.getSystemBarsBehavior();
        }
    }
}
