/*
 * Opens the first banner entry of one of three push lists on the host view's context once a
 * debounced click gets through. pushIndex picks the list: 0 uses mainpushappB, 1 uses
 * mainpushappC, and any other value uses mainpushappD.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;

import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final  class TopImgClickListener extends DebouncedClickListener{


    public final NewHomeItem item;
    public final int pushIndex;
    public final HomeTopImgView view;

    public TopImgClickListener(HomeTopImgView view, NewHomeItem item, int pushIndex) {
        this.pushIndex = pushIndex;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (pushIndex){
            case 0:
                AppUtils.openBanner(view.getContext(),item.mainpushappB.get(0));
                break;
            case 1:
                AppUtils.openBanner(view.getContext(),item.mainpushappC.get(0));
                break;
            // Every index other than 0 or 1 lands here, negatives included. Whichever list is
            // chosen must hold at least one entry, because get(0) reads its first element.
            default:
                AppUtils.openBanner(view.getContext(),item.mainpushappD.get(0));
                break;
        }
    }
}
