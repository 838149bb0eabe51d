/*
 * Kind 0 hides the view; any other kind passes the view itself to HomeHbView's static receive
 * method.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeHbClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeHbView hbView;

    public HomeHbClickListener(HomeHbView view, int kind) {
        this.kind = kind;
        this.hbView = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                this.hbView.setVisibility(View.GONE);
                return;
            default:
                HomeHbView.receive(hbView);
        }
    }
}
