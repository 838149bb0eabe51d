/*
 * Routes a marquee tap by kind. Only kind 1 acts, opening the tapped HomeBanner through AppUtils
 * with the view's context.
 */
package dispatch;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.gongwen.marqueen.util.OnItemClickListener;

import app.util2.AppUtils;

/**
 * Marquee item listener that keeps no target, only a kind.
 * 1: HomeMarqueeView, the tapped notice (a HomeBanner) opens its link.
 */
public final class ItemClickDispatcher implements OnItemClickListener {
    public final int kind;

    public ItemClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object data) {
        switch (kind) {
            case 1:
                // data must be a HomeBanner here, or the cast throws ClassCastException.
                AppUtils.openBanner(view.getContext(), (HomeBanner) data);
                break;
            default:
                break;
        }
    }
}
