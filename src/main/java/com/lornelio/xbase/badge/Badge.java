/*
 * Contract for the chainable badge API; QBadgeView implements it by drawing over the bound target.
 */
package com.lornelio.xbase.badge;

import android.view.View;

/**
 * A number badge drawn on the top-right corner of a target view. Setters return the badge so
 * calls can be chained.
 */
public interface Badge {

    /**
     * Shows number on the badge; 0 hides it, a negative number shows a plain dot, numbers above
     * 99 show "99+".
     */
    Badge setBadgeNumber(int number);

    /**
     * QBadgeView hides at once whatever animate is, by setting the number to 0.
     */
    void hide(boolean animate);

    /**
     * Places the badge over target, which must already sit in a parent ViewGroup.
     */
    Badge bindTarget(View target);

    Badge setBadgeBackgroundColor(int color);

    /**
     * When the flag is true the value is converted from sp or dp; when false it is taken as
     * pixels. setBadgePadding and setGravityOffset follow the same rule.
     */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * Moves the badge left (offsetX) and down (offsetY) from the target's top-right corner.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
