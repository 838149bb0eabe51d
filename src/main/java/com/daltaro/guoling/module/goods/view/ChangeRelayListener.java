/*
 * Forwards any view-change callback to the listener of the owner's view as state 100 with no
 * arguments, dropping the incoming state and data.
 */
package com.daltaro.guoling.module.goods.view;

import com.daltaro.guoling.base.OnAppListener;

public final class ChangeRelayListener implements OnAppListener.OnViewChangeListener {


    public final GdelShopClickListener owner;

    public ChangeRelayListener(GdelShopClickListener gdelShopClickListener) {
        this.owner = gdelShopClickListener;
    }
    
    @Override
    public final void onCallback(int state, Object... it) {
        owner.view.getListener().onCallback(100, new Object[0]);
    }
}
