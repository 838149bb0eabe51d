/*
 * Finishes the feedback screen when the success popup's button is clicked, reaching the activity
 * through the submit callback that created the popup.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.view.View;

public final class PopupCloseListener implements View.OnClickListener {
    private final FeedbackSubmitCallback popupCallback;

    public PopupCloseListener(FeedbackSubmitCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    @Override
    public void onClick(View v) {
        this.popupCallback.activity.finish();
    }
}
