/*
 * Closes the live screen on a goods-card tap by calling finish2(true) on the activity that hosts
 * PlayShopView.
 */
package listener;

import android.view.View;

import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.view.shop.PlayShopView;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * The buy button of the goods card shown over the full-screen live (PlayShopView): leaves the
 * full-screen live with isShop, so the live screen below opens its goods tab.
 */
public final class BrandMoreClickListener extends DebouncedClickListener {
    public final PlayShopView shopView;

    public BrandMoreClickListener(PlayShopView shopView) {
        this.shopView = shopView;
    }

    /**
     * The view's context is cast directly, so the view must be created with the
     * VerticalPlayActivity itself; a wrapped context throws ClassCastException.
     */
    @Override
    public void onNoDoubleClick(View view) {
        ((VerticalPlayActivity) shopView.getContext()).finish2(true);
    }
}
