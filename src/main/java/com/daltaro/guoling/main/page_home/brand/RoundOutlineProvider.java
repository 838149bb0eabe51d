/*
 * Supplies view outlines for rounded clipping, casting owner to the type that kind selects. Kinds
 * 0 to 3 give a rectangle the size of the view with 10 dp corners, converted with the owner's
 * context; owner must be a BrandBannerView, HomeAcrossbannerView, HomeBannerView or HomeButAdapter
 * respectively, or the cast throws. Any other kind treats owner as a Chip and takes its outline
 * from the chip's drawable.
 */
package com.daltaro.guoling.main.page_home.brand;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButAdapter;
import com.google.android.material.chip.Chip;

import display.DensityUtils;
import com.google.android.material.chip.ChipDrawable;

public final class  RoundOutlineProvider extends ViewOutlineProvider{

    public final int kind;
    public final Object owner;

    public RoundOutlineProvider(Object owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                // The rectangle is recomputed from the current view size on each call, so it
                // follows layout changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((BrandBannerView) owner).getContext(), 10f));
                break;
            case 1:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((HomeAcrossbannerView) owner).getContext(), 10f));
                break;
            case 2:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((HomeBannerView) owner).getContext(), 10f));
                break;
            case 3:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(((HomeButAdapter) owner).getContext(), 10f));
                break;
            default:
                // a chip takes its outline from its drawable, or none without one
                ChipDrawable delegate = (ChipDrawable) ((Chip) owner).getChipDrawable();
                if (delegate != null) {
                    delegate.getOutline(outline);
                } else {
                    // Alpha 0 keeps the outline from casting a visible shadow.
                    outline.setAlpha(0f);
                }
        }
    }

}
