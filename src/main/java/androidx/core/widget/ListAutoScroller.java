/*
 * Tracks one list's auto-scroll. The constructor sets both c and q to the list it is given, and
 * only e() has logic here.
 */
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Auto-scroll of a list while a touch rests near its edge: a the scroller, c the view watched,
 * q the list scrolled; o while animating, m when the scroller must restart, n when the touch must
 * be cancelled first. e() says whether the list can still scroll.
 */
public class ListAutoScroller {
    public final AutoScrollRamp a = new AutoScrollRamp();
    public final View c;
    public final ListView q;
    public boolean o;
    public boolean m;
    public boolean n;

    public ListAutoScroller(ListView list) {
        this.c = list;
        this.q = list;
    }

    public boolean e() {
        // A speed of exactly 0 counts as -1, so e() then asks whether the list can scroll up.
        int direction = a.d > 0 ? 1 : -1;
        return q.canScrollList(direction);
    }
}
