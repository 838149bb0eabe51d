/*
 * Adds two helpers to the app bar behavior for a fling driven from outside. One moves the header
 * offset within a range and reports how far it went; the other updates the lifted state once the
 * fling stops.
 */
package behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior whose fling is run by HomeUpdateTask type 7: while the scroller moves the header
 * offset follows it; when it stops, onFlingFinished settles the bar.
 */
public class HeaderFlingBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /** Moves the header to offset, kept within min and max; returns the distance moved. */
    public int setHeaderOffset(CoordinatorLayout parent, View header, int offset, int min, int max) {
        // Returns 0 without moving when min is 0, when the current offset already lies outside
        // min..max, or when clamping leaves it unchanged. Example: current -100, offset -150 and
        // range -200..0 give clamped -150, the offset is set, and the result is 50.
        int current = getTopAndBottomOffset();
        int clamped = MathUtils.clamp(offset, min, max);
        if (min == 0 || current < min || current > max || current == clamped) return 0;
        setTopAndBottomOffset(clamped);
        return current - clamped;
    }

    /** A lift-on-scroll bar stays lifted while any of it is scrolled away. */
    public void onFlingFinished(CoordinatorLayout parent, AppBarLayout appBar) {
        // Offset 0 means the bar is fully shown, and only then does it become unlifted.
        if (appBar.isLiftOnScroll()) appBar.setLifted(getTopAndBottomOffset() != 0);
    }
}
