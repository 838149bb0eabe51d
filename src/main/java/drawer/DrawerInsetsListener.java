package drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawerLayout drawerLayout = (DrawerLayout) v;
        final int top = insets.getSystemWindowInsetTop();
        boolean hasTopInset = top > 0;
        // The layout keeps the insets and draws the status bar background while there is a top inset.
        drawerLayout.setChildInsets(insets, hasTopInset);
        // Drawing stays on while there is a top inset or a background.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }

}
