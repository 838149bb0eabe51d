/*
 * Read-only contract giving the dimensions, paddings and layout params that one button state
 * applies.
 */
package size;

import android.view.ViewGroup;

/** Width, height and side paddings a button takes in one of its states (extended or collapsed). */
public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
