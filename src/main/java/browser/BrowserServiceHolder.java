package browser;

import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.main.page_home.chinese_herb.view.ChBannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.youth.banner.listener.OnBannerListener;

import app.util2.AppUtils;

/**
 * One listener serving several views by kind; target is cast as the kind says.
 * 5: ChBannerView and 6: HomeBannerView banner taps open the tapped banner's link.
 */
public final class BrowserServiceHolder implements OnBannerListener<Object> {
    public final Object target;
    public final int kind;

    public BrowserServiceHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        switch (kind) {
            case 5: {
                ChBannerView view = (ChBannerView) target;
                AppUtils.openBanner(view.getContext(), (HomeBanner) view.bannerItems.get(position));
                break;
            }
            case 6: {
                HomeBannerView view = (HomeBannerView) target;
                AppUtils.openBanner(view.getContext(), view.banners.get(position));
                break;
            }
            default:
                break;
        }
    }
}
