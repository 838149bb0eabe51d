/*
 * Takes the VIP-info HTTP result for VipListActivity and reloads that activity's list only when
 * the key is 1001. Every other key is ignored.
 */
package com.daltaro.guoling.main.page_min.vip;

import com.daltaro.guoling.base.OnAppListener;

public final class VipListCallback implements OnAppListener.OnHttpListener {
    public final VipListActivity activity;

    public VipListCallback(VipListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCallback(int key, Object... values) {
        if (key == 1001) {
            activity.listView.refreshLoading();
        }
    }
}
