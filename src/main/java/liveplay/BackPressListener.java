/*
 * Dialog callback for the "exit playback" choice: it ignores its code and data and calls
 * onBackPressed on the activity hosting the live list, so the list's context must be an Activity.
 */
package liveplay;

import android.app.Activity;

import com.daltaro.guoling.base.OnAppListener;

public final class BackPressListener implements OnAppListener.OnViewChangeListener {

    public final LiveCallbackListener activity;

    public BackPressListener(LiveCallbackListener activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, Object... datas) {
        ((Activity) activity.listView.getContext()).onBackPressed();
    }
}
