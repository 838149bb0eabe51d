package softinput;

import razerdp.util.KeyboardUtils;

/**
 * Hears the soft keyboard of a popup open (with its bounds) or close.
 */
public interface KeyboardChangeListener extends KeyboardUtils.OnKeyboardChangeListener {
}
