/*
 * Takes HTTP callbacks for a VipSpecialView and shows or hides its background image depending on
 * the welfare config's prefecture cover. Only event code 1001 is handled, and its first argument
 * must be a WelfConfig.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.vip_bean.VipImageInfo;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.tools.ImageLoader;

public final class VipSpecialHttpListener implements OnAppListener.OnHttpListener {
    public final VipSpecialView specialView;

    public VipSpecialHttpListener(final VipSpecialView specialView) {
        this.specialView = specialView;
    }

    @Override
    public final void onCallback(final int n, final Object... array) {
        // Any other code is ignored, which leaves the background as it was.
        if (n == 1001) {
            final VipImageInfo prefecture_cover = ((WelfConfig) array[0]).prefecture_cover;
            if (prefecture_cover != null) {
                ImageLoader.loadImageIfPresent(this.specialView.backgroundImage, prefecture_cover.image);
                this.specialView.backgroundImage.setVisibility(View.VISIBLE);
            }
            else {
                // GONE rather than INVISIBLE, so a missing cover takes no layout space.
                this.specialView.backgroundImage.setVisibility(View.GONE);
            }
        }
    }
}
