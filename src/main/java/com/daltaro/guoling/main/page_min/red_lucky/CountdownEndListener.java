/*
 * Set on timeView when the countdown starts; on any callback it hides the timer, sets
 * luckyData.state to 2 and switches the button image, after which StartDrawListener refuses to
 * start a draw.
 */
package com.daltaro.guoling.main.page_min.red_lucky;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;

public final class CountdownEndListener implements OnAppListener.OnViewChangeListener {
    public final ElneTraActivity request;

    public CountdownEndListener(ElneTraActivity request) {
        this.request = request;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        request.timeLayout.setVisibility(View.GONE);
        request.luckyData.state = 2;
        request.updateButtonImage(2);
    }
}
