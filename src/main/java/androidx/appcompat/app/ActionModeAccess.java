/*
 * Static getters and setters for AppCompatDelegateImpl's package-private action-mode fields;
 * Java's package access is what lets this class reach them from androidx.appcompat.app. Every
 * method takes the delegate as Object and casts it, so anything other than an
 * AppCompatDelegateImpl throws ClassCastException. Getters return the live objects, and setters
 * write the fields directly without any of the other updates the delegate's own code may make
 * alongside.
 */
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Reaches the package-private action-mode state of AppCompatDelegateImpl (itself package-private)
 * for the action-mode callback wrapper that stands in for the delegate's own
 * (DateTimeSelectListener, whose payload is the delegate).
 */
public final class ActionModeAccess {

    private ActionModeAccess() {
    }

    /** Popup that shows the action mode bar when the window has no room for it; may be null. */
    public static PopupWindow actionModePopup(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mActionModePopup;
    }

    public static Window window(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mWindow;
    }

    /** Task posted to show the action mode popup. */
    public static Runnable showActionModePopup(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mShowActionModePopup;
    }

    public static View actionModeView(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mActionModeView;
    }

    public static ViewPropertyAnimatorCompat fadeAnim(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mFadeAnim;
    }

    /**
     * Only replaces the field; any listener already set on the old animator stays as it is.
     */
    public static void setFadeAnim(Object delegate, ViewPropertyAnimatorCompat animator) {
        ((AppCompatDelegateImpl) delegate).mFadeAnim = animator;
    }

    public static AppCompatCallback appCompatCallback(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mAppCompatCallback;
    }

    public static ActionMode actionMode(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mActionMode;
    }

    public static void setActionMode(Object delegate, ActionMode mode) {
        ((AppCompatDelegateImpl) delegate).mActionMode = mode;
    }

    public static ViewGroup subDecor(Object delegate) {
        return ((AppCompatDelegateImpl) delegate).mSubDecor;
    }

    /** Lets the delegate re-check whether it still wants the back gesture. */
    public static void updateBackInvokedCallbackState(Object delegate) {
        ((AppCompatDelegateImpl) delegate).updateBackInvokedCallbackState();
    }
}
