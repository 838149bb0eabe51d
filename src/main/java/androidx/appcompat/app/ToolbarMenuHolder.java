/*
 * Plain holder with public, mutable fields. The constructor sets the window callback and the menu,
 * toolbar stays null until a caller sets it, and q() returns the stored menu itself.
 */
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

/**
 * A toolbar used as action bar: b is the window callback that fills its menu, q() the menu the
 * toolbar shows.
 */
public class ToolbarMenuHolder {
    public Window.Callback b;
    public Menu menu;
    /** The toolbar it stands on, when known (its overflow menu state is read from it). */
    public androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarMenuHolder(Window.Callback windowCallback, Menu menu) {
        this.b = windowCallback;
        this.menu = menu;
    }

    public Menu q() {
        return menu;
    }
}
