/*
 * Plain click handler, not debounced, for the popup's accept button.
 */
package splashactions;

import android.view.View;

import com.daltaro.guoling.main.page_afront.start.SplashPop;

/**
 * Accept button of the splash agreement popup: closes it and reports 222 (store the consent and
 * start the countdown).
 */
public final class PermissionResultCallback implements View.OnClickListener {
    public final SplashPop pop;

    public PermissionResultCallback(SplashPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        // The popup is hidden before code 222 goes out, so the listener acts with it already
        // closed.
        pop.hide();
        pop.getListener().onCallback(222);
    }
}
