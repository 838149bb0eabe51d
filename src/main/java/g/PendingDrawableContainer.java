/*
 * Only a(true) changes state, clearing the public pending flag; a(false) leaves it as it was.
 */
package g;

import android.graphics.drawable.Drawable;

/** A drawable container that applies a pending state change with a(true), then redraws. */
public abstract class PendingDrawableContainer extends Drawable {
    public boolean pending;

    public void a(boolean apply) {
        if (apply) {
            pending = false;
        }
    }
}
