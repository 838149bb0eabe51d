/*
 * Stretches the header picture to the height of the top block after each layout pass. It writes
 * the height only when it differs, because setLayoutParams requests another layout, which would
 * call this listener again without end.
 */
package com.daltaro.guoling.module.relation;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class TopImageHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RelationDetailActivity activity;

    public TopImageHeightListener(RelationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        RelationDetailActivity activity = this.activity;
        ViewGroup.LayoutParams params = activity.ivTop.getLayoutParams();
        if (params.height != activity.clTop.getHeight()) {
            params.height = activity.clTop.getHeight();
            activity.ivTop.setLayoutParams(params);
        }
    }
}
