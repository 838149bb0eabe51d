/*
 * Gives the across banner a rounded-rectangle outline, which the view uses for clipping and
 * shadow.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import display.DensityUtils;

/** Rounds the across banner's full bounds with a corner radius of value dp. */
public final class AcrossBannerOutlineProvider extends ViewOutlineProvider {
    public final HomeAcrossbannerView owner;
    public final int value;

    public AcrossBannerOutlineProvider(HomeAcrossbannerView owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is turned from value dp into pixels on every call, using the owner's context,
        // and the rectangle always spans the view's current width and height, so a resize shows up
        // at the next outline query.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(owner.getContext(), value));
    }
}
