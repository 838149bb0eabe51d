/*
 * Attaches an entry's badge view to its icon and shows the entry's number; entries without a badge
 * view are skipped.
 */
package minadapter;

import android.view.View;

import com.daltaro.guoling.bean.min_bean.MinTopBean;

/**
 * Puts an order entry's badge over its icon and shows the entry's count.
 */
public final class MinAdapterBadges {

    private MinAdapterBadges() {
    }

    public static void bind(MinTopBean bean, View icon) {
        if (bean.qBadgeView == null) return;
        // bindTarget wraps the icon in a frame; a recycled row already wrapped with this badge is
        // not wrapped again.
        if (bean.qBadgeView.getParent() == null || bean.qBadgeView.getParent() != icon.getParent()) {
            bean.qBadgeView.bindTarget(icon);
        }
        // The number is set on every bind, also when the badge was already attached to this icon.
        bean.qBadgeView.setBadgeNumber(bean.number);
    }
}
