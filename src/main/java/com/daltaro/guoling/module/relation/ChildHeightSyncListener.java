/*
 * Keeps the nested child view exactly as tall as the scroll view that contains it. It is
 * registered on the parent's view tree as a global layout listener, so it runs after every layout
 * pass. Each time, it reads the parent's current height and copies it into the child's layout
 * params.
 */
package com.daltaro.guoling.module.relation;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lornelio.xbase.nest.ChildView;
import com.lornelio.xbase.nest.ParentScrollView;

public final class ChildHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ParentScrollView parentScrollView;
    public final ChildView childView;

    public ChildHeightSyncListener(ParentScrollView parentScrollView, ChildView childView) {
        this.childView = childView;
        this.parentScrollView = parentScrollView;
    }

    @Override
    public final void onGlobalLayout() {
        ChildView childView = this.childView;
        ViewGroup.LayoutParams params = childView.getLayoutParams();
        // 子区域高度与父区域高度保持一致: only when it changed, as setting it requests another
        // layout pass, and so another call, without end
        if (params.height != parentScrollView.getHeight()) {
            params.height = parentScrollView.getHeight();
            childView.setLayoutParams(params);
        }
    }
}
