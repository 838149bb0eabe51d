/*
 * Receives the VIP config callback for VipActTopView. For type 1001 it loads the member_cover
 * image into the view's topImage. Other types are ignored, as is a config without member_cover.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.vip_bean.VipImageInfo;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.tools.ImageLoader;

public final class VipTopCoverListener implements OnAppListener.OnHttpListener{
public final VipActTopView topView;

public VipTopCoverListener(VipActTopView topView) {
        this.topView = topView;
        }

@Override
public final void onCallback(int type, Object... objects) {
        if (type == 1001) {
        // objects[0] must be a WelfConfig for this type; anything else makes the cast throw.
        WelfConfig beanlist = (WelfConfig) objects[0];
        VipImageInfo member_cover = beanlist.member_cover;
        if (member_cover != null) {
        ImageLoader.loadImageIfPresent(topView.topImage, member_cover.image);
        }
        }

    }
}
