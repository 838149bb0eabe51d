/*
 * Wraps an Android Context to answer two layout questions, so fromContext must be called first to
 * set the context. getScreenTier sorts the screen into a tier from 2 to 5 using its dp sizes.
 * getActionBarHeight reads the action bar height from the app's styled attributes and caps it when
 * tabs are not embedded.
 */
package app.map;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;

import app.styles.StyleableAttrs;

import androidx.appcompat.R;

public final class DeviceHelper {
    public Context context;

    public static DeviceHelper fromContext(Context context) {
        DeviceHelper helper = new DeviceHelper();
        helper.context = context;
        return helper;
    }

    public int getScreenTier() {
        Configuration config = this.context.getResources().getConfiguration();
        int width = config.screenWidthDp;
        int height = config.screenHeightDp;
        int smallest = config.smallestScreenWidthDp;
        // Any width or smallest width above 600dp gives the top tier; for example, width 640 with
        // smallest 590 returns 5 because 640 > 600.
        if (smallest > 600 || width > 600 || (width > 960 && height > 720)
                || (width > 720 && height > 960)) {
            return 5;
        }
        // Narrow screens get tier 3 or 2. For example, width 400 and height 700 passes every test
        // and, since 400 >= 360, returns 3; width 320 returns 2. Width 550 falls through to 4.
        if (width < 500 && ((width <= 640 || height <= 480) && (width <= 480 || height <= 640))) {
            return width >= 360 ? 3 : 2;
        }
        return 4;
    }

    public int getActionBarHeight() {
        int h;
        TypedArray array = this.context.obtainStyledAttributes(null, StyleableAttrs.attrs, R.attr.actionBarStyle, 0);
        // Reads the attribute at index 13 of StyleableAttrs.attrs as a layout dimension, with 0
        // when it is unset.
        h = array.getLayoutDimension(13, 0);
        Resources r = this.context.getResources();
        // When tabs are not embedded, the height is capped at the stacked action bar maximum.
        if (!this.context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            h = Math.min(h, r.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled before returning, so it goes back to the framework's pool.
        array.recycle();
        return h;
    }
}
