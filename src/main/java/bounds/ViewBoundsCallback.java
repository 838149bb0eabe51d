/*
 * Gives children by index plus parent and child edge positions, so a check can compare them
 * without knowing the layout's axis.
 */
package bounds;

import android.view.View;

/** The parent and child edges a bounds check compares, along one axis. */
public interface ViewBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
