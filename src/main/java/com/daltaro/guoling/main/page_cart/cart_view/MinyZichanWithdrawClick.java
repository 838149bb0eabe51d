/*
 * Opens TixianActivity from the context of a MinyZichanView when its control is tapped.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.TixianActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class MinyZichanWithdrawClick extends DebouncedClickListener {
    public final int type;
    public final MinyZichanView zichanView;

    public MinyZichanWithdrawClick(MinyZichanView v, int type) {
        super();
        this.type       = type;
        this.zichanView = v;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Context context;

        // Type 0 and every other value take the same path, so type does not change the outcome.
        switch (this.type) {
            case 0:
                context = this.zichanView.getContext();

                TixianActivity.start(context);
                break;

            default:
                context = this.zichanView.getContext();

                TixianActivity.start(context);
        }
    }
}
