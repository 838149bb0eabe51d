/*
 * Process-wide singleton that pairs a static pay delegate with at most one LoadingView. The
 * loading methods synchronize on instance, so show, hide and reset never interleave. Because
 * showLoading hides the current view before it creates a new one, no more than one view exists at
 * a time.
 */
package app.globals;

import android.app.Activity;

import app.map.AppDelegate;

import com.daltaro.guoling.base.loading.LoadingView;

/**
 * Process-wide state of the pay and web pages: the delegate of the running pay flow, and one
 * loading view shown over a page while it loads.
 */
public final class AppGlobals {

    /** The delegate of the pay flow now running, or null. */
    public static AppDelegate appDelegate;

    public static final AppGlobals instance = new AppGlobals();

    private LoadingView loadingView;

    /** Shows the loading view over activity, replacing one shown over another page. */
    public synchronized void showLoading(Activity activity) {
        // A null or finishing activity returns before hideLoading is called, so a view already
        // shown elsewhere stays up.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideLoading();
        loadingView = new LoadingView(activity);
        loadingView.show();
    }

    public synchronized void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
            loadingView = null;
        }
    }

    /** Drops the loading view and the pay delegate, after a pay flow ends. */
    public synchronized void reset() {
        hideLoading();
        appDelegate = null;
    }
}
