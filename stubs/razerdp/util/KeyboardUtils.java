// Stand-in for BasePopup (razerdp, not served): the keyboard listener type of BasePopupWindow.
package razerdp.util;

import android.graphics.Rect;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(Rect keyboardBounds, boolean isVisible);
    }
}
