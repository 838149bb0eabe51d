/*
 * Handles the settings popup of a player control view. a() opens the main settings list through
 * f(), which records the menu shown and shows the one PopupWindow again below the anchor.
 */
package playerui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

/**
 * The settings part of a styled player control view, as its click handlers use it: the player
 * (j0), the settings list (f) with the sub texts it shows, the settings popup (k) anchored at the
 * settings button (z), and the two sub-menus (g audio tracks, i text tracks).
 */
public class StyledPlayerControlView extends FrameLayout {
    public Player j0;
    public SettingsList f = new SettingsList();
    public PopupWindow k = new PopupWindow();
    public View z;
    public Object g;
    public Object i;
    /** The sub-menu shown last. */
    public Object shownMenu;

    public StyledPlayerControlView(Context context) {
        super(context);
        // The view is its own settings anchor until z is assigned another view.
        this.z = this;
    }

    /** Shows the sub-menu in the settings popup, anchored at the view. */
    public void f(Object menu, View anchor) {
        shownMenu = menu;
        // Dismissing first lets the same popup be shown again for the next menu; dismissing a
        // hidden popup does nothing.
        k.dismiss();
        // Without a window token the anchor is not attached and showing the popup would throw, so
        // in that case the menu is only recorded.
        if (anchor != null && anchor.getWindowToken() != null) {
            k.showAsDropDown(anchor);
        }
    }

    /** The settings button: opens the main settings list. */
    public static void a(StyledPlayerControlView view) {
        view.f(view.f, view.z);
    }

    /** Rows of the settings list: main texts and the sub texts under them. */
    public static final class SettingsList {
        /**
         * Each starts as two empty strings, one per row.
         */
        public Object mainTexts = new String[]{"", ""};
        public Object subTexts = new String[]{"", ""};
    }
}
