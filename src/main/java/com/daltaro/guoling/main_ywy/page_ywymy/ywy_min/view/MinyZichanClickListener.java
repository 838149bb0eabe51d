/*
 * Click handler for the assets panel rows, built with the panel and a row index. MinyZichanView
 * passes 0 for the assets row and 1 for the apply row. A click opens TixianActivity from the
 * panel's context.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.view.View;

import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.TixianActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class MinyZichanClickListener extends DebouncedClickListener {

    public final int index;
    public final MinyZichanView zichanView;

    public MinyZichanClickListener(MinyZichanView zichanView, int index) {
        this.index = index;
        this.zichanView = zichanView;
    }

    @Override
    public final void onNoDoubleClick(final View v) {
        // Both branches start the same activity, so the index does not change what a click opens.
        switch (index) {
            case 0:

                TixianActivity.start(zichanView.getContext());

                break;
            default:

                TixianActivity.start(zichanView.getContext());

                break;
        }
    }
}
