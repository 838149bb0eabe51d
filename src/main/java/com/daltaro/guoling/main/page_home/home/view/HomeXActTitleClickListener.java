/*
 * Opens the link of a section title through openLinkByType, using the title's target_type and url.
 * Every kind takes the same path, so the kind does not change the result.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeXActTitleClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeNewBrandView newBrandView;
    public final HomeXActTitle title;

    public HomeXActTitleClickListener(HomeNewBrandView view, HomeXActTitle title, int kind) {
        this.kind = kind;
        this.newBrandView = view;
        this.title = title;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                AppUtils.openLinkByType(this.newBrandView.getContext(), title.target_type, title.url);
                return;
            default:
                AppUtils.openLinkByType(this.newBrandView.getContext(), title.target_type, title.url);
        }
    }
}
