/*
 * One static bridge, reached through package access from androidx.appcompat.app, to
 * AppCompatDelegateImpl.updateStatusGuard. The delegate is cast, so any other object throws
 * ClassCastException.
 */
package androidx.appcompat.app;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches the package-private status guard update of AppCompatDelegateImpl (itself package-private)
 * for the insets listener that stands in for the delegate's own (FileDownloader kind 1).
 */
public final class AppCompatDelegateAccess {

    private AppCompatDelegateAccess() {
    }

    /**
     * Sizes, colours and shows or hides the status guard behind a shown action mode and returns the
     * top inset left for the content (0 when the guard covers it).
     */
    public static int updateStatusGuard(Object delegate, WindowInsetsCompat insets) {
        return ((AppCompatDelegateImpl) delegate).updateStatusGuard(insets, null);
    }
}
