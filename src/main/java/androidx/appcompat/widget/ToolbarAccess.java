package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

/**
 * Reaches the package-level menu callback and menu providers of a Toolbar for the menu callback
 * that stands in for the toolbar's own (app.map.TypedHolder).
 */
public final class ToolbarAccess {

    private ToolbarAccess() {
    }

    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }
}
