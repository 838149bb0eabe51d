/*
 * Plain click handler, not debounced, for the popup's decline button.
 */
package splashactions;

import android.view.View;

import com.daltaro.guoling.main.page_afront.start.SplashPop;

/**
 * Decline button of the splash agreement popup: closes it and reports 111 (leave the app).
 */
public final class BrandMoreClickListener implements View.OnClickListener {
    public final SplashPop pop;

    public BrandMoreClickListener(SplashPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        // The popup is hidden before the code is reported, so the listener sees it already closed.
        pop.hide();
        pop.getListener().onCallback(111);
    }
}
