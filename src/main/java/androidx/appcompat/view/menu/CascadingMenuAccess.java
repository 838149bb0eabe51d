/*
 * Sits in androidx.appcompat.view.menu so it can read and set CascadingMenuPopup's package-private
 * fields. Each popup method casts its Object argument, so anything other than a CascadingMenuPopup
 * throws ClassCastException. The handler and list returned are the popup's own live objects, not
 * snapshots. menuOf works on one element taken from showingMenus.
 */
package androidx.appcompat.view.menu;

import android.os.Handler;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reaches the hover state of a CascadingMenuPopup (package-private) for the hover listener that
 * stands in for the popup's own (FileDownloader): the handler that opens submenus and the menus
 * shown, outermost first.
 */
public final class CascadingMenuAccess {

    private CascadingMenuAccess() {
    }

    public static Handler hoverHandler(Object popup) {
        return ((CascadingMenuPopup) popup).mSubMenuHoverHandler;
    }

    public static List<?> showingMenus(Object popup) {
        return ((CascadingMenuPopup) popup).mShowingMenus;
    }

    /** While set, the popup closes its menus without their exit animation. */
    public static void setShouldCloseImmediately(Object popup, boolean value) {
        ((CascadingMenuPopup) popup).mShouldCloseImmediately = value;
    }

    /** The menu of one entry of showingMenus (the entry class is private to the popup). */
    public static MenuBuilder menuOf(Object info) {
        // Any ReflectiveOperationException, such as no such field, ends in null, so callers must
        // check for null before using the menu.
        try {
            Field field = info.getClass().getField("menu");
            field.setAccessible(true);
            return (MenuBuilder) field.get(info);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
