/*
 * Handles the two controls of a floating view by kind. Kind 0 hides the view with GONE, so it also
 * stops taking layout space. Any other kind builds a new HomeKefuPop with the argument 2 and shows
 * it on each tap.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.main.page_home.home.pop.HomeKefuPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeFcClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeFCView fcView;

    public HomeFcClickListener(HomeFCView view, int kind) {
        this.kind = kind;
        this.fcView = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                this.fcView.setVisibility(View.GONE);
                return;
            default:
                HomeKefuPop pop = new HomeKefuPop(this.fcView.getContext(), 2);
                pop.show();
        }
    }
}
