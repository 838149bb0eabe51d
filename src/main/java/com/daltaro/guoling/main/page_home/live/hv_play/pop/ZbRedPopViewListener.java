/*
 * Reacts to any view-change callback by switching the wrapped red-packet popup to its noLayout
 * state: startLayout and okLayout are hidden, and noLayout is shown with a fade-in.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import animation.AnimationHelper;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;

public final class ZbRedPopViewListener implements OnAppListener.OnViewChangeListener
{
    public final ZbRedPop redPop ;

    public ZbRedPopViewListener(ZbRedPop redPop)
    {
        this.redPop = redPop ;
    }

    /**
     * The type and args are ignored, so every callback has the same effect, however often it
     * fires.
     */
    @Override
    public final void onCallback(int type, Object ... args)
    {
        redPop.startLayout.setVisibility(View.GONE);
        redPop.okLayout.setVisibility(View.GONE);
        redPop.noLayout.setVisibility(View.VISIBLE);
        AnimationHelper.fadeIn(redPop.noLayout);
    }
}
