/*
 * Reacts to each callback from FanliCoudanListView by requesting the cart tip with type 2. The
 * callback type and arguments are ignored.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;

public final class FanliViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final FanliCoudanListActivity activity;

    public FanliViewChangeListener(FanliCoudanListActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onCallback(int callbackType, Object... objects) {
        PublicHttp.getInstance().getCartTip(2,new FanliTipCartCallback(this));
    }
}
