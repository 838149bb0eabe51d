/*
 * One listener class serves the header links of several home sections. The kind tells which view
 * type the stored group holds, and so what a tap opens. The cast in each case must match the view
 * passed in, or a ClassCastException is thrown when the user taps.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.main.page_home.brand.NewBrandActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.web.CommonWebActivity;

final public class HomeSectionClickListener extends DebouncedClickListener {
    public final int kind;
    public final BaseXViewGroup view;

    public HomeSectionClickListener(BaseXViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                HomeAboutView aboutView = (HomeAboutView) this.view;
                // A null banner ends the tap here without opening anything.
                if (aboutView.banner == null) {
                    return;
                }

                AppUtils.openBanner(aboutView.getContext(), aboutView.banner);
                return;
            case 1:
                HomeAdvView advView = (HomeAdvView)this.view;
                AppUtils.openBanner(advView.getContext(), advView.banner);
                return;
            case 2:
                NewBrandActivity.start(((HomeBrandView) this.view).getContext());
                return;
            case 3:
                HomeCommodityView commodityView = (HomeCommodityView) this.view;
                // Opens the banner of the selected commodity tab, read through the index that the
                // tab listener stores.
                AppUtils.openBanner(commodityView.getContext(), (HomeBanner) commodityView.topItems.get(commodityView.index));
                return;
            case 4:
                // Opens the "/groupZone" path through openLinkByType with type 5.
                AppUtils.openLinkByType(((HomeGroupView) this.view).getContext(), 5, "/groupZone");
                return;
            case 5:
                NewBrandActivity.start(((HomeNewBrandView) this.view).getContext());
                return;
            case 6:
                CommonWebActivity.openUrl(((HomePtView) this.view).getContext(), "/grouping");
                return;
            // Every kind outside 0 to 6 lands here and treats the view as a HomeWeekView, opening
            // its data's url by its targetType.
            default:
                HomeWeekView weekView = (HomeWeekView) this.view;
                AppUtils.openLinkByType(weekView.getContext(), weekView.data.targetType, weekView.data.url);
                return;
        }
    }
}
