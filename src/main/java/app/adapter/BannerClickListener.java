/*
 * Handles debounced taps on RecommendAdapter sections. The type fixed at construction decides how
 * the tapped HomeBanner is opened.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.util2.AppUtils;

public final class BannerClickListener extends DebouncedClickListener {

    public final int type;
    public final RecommendAdapter adapter;
    public final HomeBanner banner;

    public BannerClickListener(RecommendAdapter adapter, HomeBanner banner, int type) {
        this.type = type;
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public final void onNoDoubleClick(final View view) {

        // Type 0, used for the section's more row, opens the banner's url according to its
        // target_type. Any other value, such as the 1 used for the banner image, passes the whole
        // banner to AppUtils.openBanner.
        switch (type) {

            case 0: {

                Context context = RecommendAdapter.getClickContext(this.adapter);
                HomeBanner banner = this.banner;
                AppUtils.openLinkByType(context, banner.target_type, banner.url);
            }
            break;

            default: {
                AppUtils.openBanner(this.adapter.getContext(), this.banner);
                break;
            }
        }
    }

}
