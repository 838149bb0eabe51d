/*
 * Serves four unrelated callback interfaces from one class by checking kind against the call
 * site's number and casting target to that site's type. A callback whose kind does not match does
 * nothing, except onLoadMore, which then just finishes the load. Separately, a lazily created
 * shared instance with kind 0 and no target gathers info window lines in reports.
 */
package app.map;

import android.os.Messenger;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.mod_bean.UpImgsBean;
import com.daltaro.guoling.main.page_home.diy_room.view.DiyBannerView;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.daltaro.guoling.module.order.fragment.VoucherImgActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import animation.KeyboardHeightListener;
import app.util2.AppUtils;

/**
 * One listener serving several call sites; kind says which, and target is the object of that
 * site: 3 HorizontalPlayActivity keyboard height, 5 DiyBannerView banner click,
 * 6 HomeButFragment load more, 9 VoucherImgActivity picked image, 12 a client's Messenger.
 * The shared instance collects the texts shown in map info windows while enabled is set.
 */
public final class KeyboardStateListener implements KeyboardHeightListener, OnBannerListener,
        OnLoadMoreListener, OnResultCallbackListener {

    /** Whether info window texts are collected. */
    public static boolean enabled;
    private static KeyboardStateListener instance;

    public final Object target;
    public final int kind;
    /** For kind 12: the client's messenger. */
    public final Messenger messenger;
    /** Info window texts collected, as "lat,lng text extra". */
    public final ArrayList<String> reports = new ArrayList<>();

    public KeyboardStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        // messenger is filled only when target is a Messenger; every other target leaves it null.
        this.messenger = target instanceof Messenger ? (Messenger) target : null;
    }

    /**
     * synchronized so concurrent first calls share one instance; that instance has kind 0, so its
     * interface callbacks only ever reach onLoadMore's else branch.
     */
    public static synchronized KeyboardStateListener getInstance() {
        if (instance == null) {
            instance = new KeyboardStateListener(null, 0);
        }
        return instance;
    }

    /** Keeps the text shown in the info window of a marker at the position. */
    public synchronized void report(LatLng position, String text, String extra) {
        // The method is synchronized because reports is a plain ArrayList. A null position or text
        // drops the report, while a null extra is kept and prints as "null".
        if (position == null || text == null) {
            return;
        }
        // E.g. position (31.2, 121.5), text "Shop" and extra "2F" add "31.2,121.5 Shop 2F".
        reports.add(position.latitude + "," + position.longitude + " " + text + " " + extra);
        Log.d("MapInfoWindow", text);
    }

    @Override
    public void onHeightChanged(int height) {
        if (kind == 3) {
            HorizontalPlayActivity activity = (HorizontalPlayActivity) target;
            if (activity.inputLayout != null) {
                // Moving the input layout up by the keyboard height keeps it above the keyboard; a
                // height of 0 puts it back in place.
                activity.inputLayout.setTranslationY(-height);
            }
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        if (kind == 5) {
            DiyBannerView view = (DiyBannerView) target;
            // The range check ignores positions outside bannerList, e.g. position 3 of a
            // three-item list.
            if (position >= 0 && position < view.bannerList.size()) {
                AppUtils.openBanner(view.getContext(), (HomeBanner) view.bannerList.get(position));
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (kind == 6) {
            ((HomeButFragment) target).loadGoods();
        } else {
            // Any other kind just tells the layout to finish, so it leaves its loading state.
            refreshLayout.finishLoadMore();
        }
    }

    /** The picked image replaces the voucher screen's single image slot. */
    @Override
    public void onResult(ArrayList result) {
        // Only the first picked item is used, and it overwrites slot 0, so imageItems must already
        // hold an entry at index 0 for set() to succeed.
        if (kind == 9 && result != null && !result.isEmpty()) {
            VoucherImgActivity activity = (VoucherImgActivity) target;
            activity.imageItems.set(0, new UpImgsBean(((LocalMedia) result.get(0)).getAvailablePath()));
            // The adapter is told after the replacement so the list redraws the new image.
            activity.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel() {
    }
}
