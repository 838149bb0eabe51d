/*
 * Opens one of the three banners of an image part, picked by kind: 0 opens the left image, 1 the
 * upper right, and any other value the lower right.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.bean.home_bean.HomeImgPart;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeGuanggClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeGuanggView guanggView;
    /**
     * The part is fixed at construction, so the listener keeps opening banners from that part even
     * if the view later shows new data.
     */
    public final HomeImgPart part;

    public HomeGuanggClickListener(HomeGuanggView guanggView, HomeImgPart part, int kind) {
        this.kind = kind;
        this.guanggView = guanggView;
        this.part = part;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                AppUtils.openBanner(guanggView.getContext(), this.part.left);
                return;
            case 1:
                AppUtils.openBanner(guanggView.getContext(), this.part.right_up);
                return;
            default:
                AppUtils.openBanner(guanggView.getContext(), this.part.right_down);
        }
    }
}
