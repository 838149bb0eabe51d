/*
 * Maps reveal progress to the view's visibility only, then redraws; nothing is clipped or scaled
 * here.
 */
package viewcompat;

import android.view.View;

/**
 * Applies a reveal state to a view.
 */
public final class ViewTransitionHelper {

    private ViewTransitionHelper() {
    }

    /** A view with nothing revealed is hidden; any progress above 0 shows it. */
    public static void apply(View view, RevealState state) {
        // INVISIBLE keeps the view's layout space; progress 0 or below hides the view, and 0.01
        // shows it.
        view.setVisibility(state.circle.progress > 0f ? View.VISIBLE : View.INVISIBLE);
        view.invalidate();
    }
}
