/*
 * Debounced click handler that dispatches on kind to the object it was built with.
 */
package search;

import android.view.View;

import com.daltaro.guoling.main.page_home.home.view.search_quee.SearchViewFlipperView;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Click on the search box's keyword flipper, by kind.
 * 0: SearchViewFlipperView, opens the search page with the keyword on screen.
 */
public final class FlipperClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public FlipperClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                ((SearchViewFlipperView) target).handleClick(false);
                break;
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
