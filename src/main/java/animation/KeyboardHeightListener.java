/*
 * Receives keyboard heights computed from changes in the visible window area.
 */
package animation;

/**
 * 键盘高度监听器
 */
public interface KeyboardHeightListener {

    /**
     * Height in pixels; 0 means no keyboard is covering the window.
     */
    void onHeightChanged(int height);
}
