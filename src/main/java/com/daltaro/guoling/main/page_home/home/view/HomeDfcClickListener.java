/*
 * Handles the two controls of a floating view by kind: kind 0 hides the view, and any other kind
 * opens the view's banner.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeDfcClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeDfcView dfcView;

    public HomeDfcClickListener(HomeDfcView view, int kind) {
        this.kind = kind;
        this.dfcView = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                this.dfcView.setVisibility(View.GONE);
                return;
            default:
                HomeDfcView dfcView = this.dfcView;
                // If no banner is loaded, the tap ends here and openBanner is never called with
                // null.
                if (dfcView.banner == null) {
                    return;
                }

                AppUtils.openBanner(dfcView.getContext(), dfcView.banner);
        }
    }
}
