package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Auto-scroll of a list while a touch rests near its edge: a the scroller, c the view watched,
 * q the list scrolled; o while animating, m when the scroller must restart, n when the touch must
 * be cancelled first. e() says whether the list can still scroll.
 */
public class h_2 {
    public final a_2 a = new a_2();
    public final View c;
    public final ListView q;
    public boolean o;
    public boolean m;
    public boolean n;

    public h_2(ListView list) {
        this.c = list;
        this.q = list;
    }

    public boolean e() {
        int direction = a.d > 0 ? 1 : -1;
        return q.canScrollList(direction);
    }
}
