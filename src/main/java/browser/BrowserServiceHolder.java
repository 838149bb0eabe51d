/*
 * Dispatches three listener interfaces on one integer kind. Each callback acts only for the kinds
 * it knows and ignores all others, casting target to that kind's class. A holder built with the
 * wrong target class for its kind throws ClassCastException at its first callback. For the
 * red-packet rain, onTick and onFinish share the popup's animatedCount as a cursor into
 * rewardViews, so each packet drops exactly once.
 */
package browser;

import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.main.page_home.chinese_herb.view.ChBannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.daltaro.guoling.main.page_home.live_list.view.LiveXListView;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop;
import com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView;
import com.youth.banner.listener.OnBannerListener;

import app.live.pager.PageSelectedListener;
import app.timer.CountDownListener;
import app.util2.AppUtils;

/**
 * One listener serving several views by kind; target is cast as the kind says.
 * 5: ChBannerView and 6: HomeBannerView banner taps open the tapped banner's link.
 * 14: RedLuckPop's rain timer: each tick drops the next red packet; at the end any packet not yet
 * dropped falls too, so the popup's count of dropped packets reaches its total.
 * 15: LiveXListView's pager: a page that scrolled away becomes the previous page, which the next
 * playVideoAt empties.
 */
public final class BrowserServiceHolder implements OnBannerListener<Object>, CountDownListener, PageSelectedListener {
    /**
     * Held as Object, so its real class must match kind.
     */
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
                // position indexes the view's own banner list. bannerItems needs a cast to
                // HomeBanner, while banners does not.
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

    @Override
    public void onTick(long millisRemaining) {
        // Each tick drops at most one packet, and ticks that come after every packet has dropped
        // do nothing.
        if (kind == 14) {
            dropNext((RedLuckPop) target);
        }
    }

    @Override
    public void onFinish() {
        if (kind == 14) {
            RedLuckPop pop = (RedLuckPop) target;
            // Each dropNext raises animatedCount, so the loop ends. Example: with 10 packets and 7
            // already dropped by ticks, the loop drops 3 more and leaves animatedCount at 10.
            while (pop.animatedCount < pop.rewardViews.size()) {
                dropNext(pop);
            }
        }
    }

    private static void dropNext(RedLuckPop pop) {
        // This bound keeps extra ticks from reading past the end of rewardViews.
        if (pop.animatedCount < pop.rewardViews.size()) {
            RedBaoView view = (RedBaoView) pop.rewardViews.get(pop.animatedCount);
            // The count rises before dropRedBao runs, so it already includes this packet during
            // the drop.
            pop.animatedCount++;
            RedLuckPop.dropRedBao(pop, pop.rootLayout, view);
        }
    }

    @Override
    public void onPageDetached(int position, boolean isNext) {
        switch (kind) {
            // isNext is not read, so the page that scrolled away is recorded whatever the
            // direction.
            case 15:
                ((LiveXListView) target).prevPosition = position;
                break;
            default:
                break;
        }
    }
}
