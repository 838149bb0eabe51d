/*
 * Routes a click by kind to one action on target. Only kind 5 acts: it casts target to
 * HomeBaseTopView and finishes the Activity that is its context. The action runs in
 * onNoDoubleClick, the hook DebouncedClickListener exposes, and every other kind does nothing.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import com.daltaro.guoling.main.page_home.home.view.HomeBaseTopView;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Click listener serving several views by kind.
 * 5: HomeBaseTopView's back button (shown to salesmen only) closes the home screen, back to the
 * salesman's console.
 */
public final class IndexedClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (kind) {
            case 5:
                ((Activity) ((HomeBaseTopView) target).getContext()).finish();
                break;
            default:
                break;
        }
    }
}
