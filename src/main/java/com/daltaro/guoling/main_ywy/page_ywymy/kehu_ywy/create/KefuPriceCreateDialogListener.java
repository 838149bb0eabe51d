/*
 * Closes the price form once the success dialog reports back, finishing the activity held by the
 * submit callback whatever callback type arrives.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import com.daltaro.guoling.base.OnAppListener;

public final class KefuPriceCreateDialogListener implements OnAppListener.OnViewChangeListener {
    public final KefuPriceCreateSubmitCallback callback;

    public KefuPriceCreateDialogListener(KefuPriceCreateSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int type, Object... params) {
        callback.activity.finish();
    }
}
