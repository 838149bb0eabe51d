/*
 * Opens DakaActivity from the stored context whenever the callback fires, ignoring both state and
 * params.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Context;
import android.content.Intent;

import com.daltaro.guoling.base.OnAppListener;

public final class DakaLaunchListener implements OnAppListener.OnViewChangeListener {
    public final Context context;

    public DakaLaunchListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCallback(int state, Object... params) {
        context.startActivity(new Intent(context, DakaActivity.class));
    }
}
