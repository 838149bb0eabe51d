/*
 * Runs a paging list of live items in which one ExoVideoView, kept in a static field, is moved
 * into whichever page the pager settles on. When a page is chosen, onPositionChanged copies
 * currentPosition into playPosition and calls playVideoAt. playVideoAt stops the player, clears
 * the container and hides the shop view at prevPosition, then attaches the player to the chosen
 * page's container and plays that item's video_url. Items come from setLiveList rather than the
 * network. Detaching from the window stops the player and releases the shared instance.
 */
package com.daltaro.guoling.main.page_home.live_list.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.live_bean.LiveListBean;
import com.daltaro.guoling.main.page_home.live_list.tool.ViewPagerLayoutManager;
import com.gardevan.live.view.replay.ExoVideoView;

import adapter.MultiTypeAdapter;

import browser.BrowserServiceHolder;

import file.ListUtils;

import liveplay.ActivityRunnable;
import liveplay.LiveCallbackListener;

import app.live.pager.PagerLayoutListener;

import java.util.ArrayList;
import java.util.List;

public class LiveXListView extends BaseLitsViewGroup {

    public LiveXListView(Context context) {
        super(context);
    }

    public LiveXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveXListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Each page inflates re_listx_live; the adapter starts with an empty list, which
        // httpRequestData fills.
        return new MultiTypeAdapter(R.layout.re_listx_live, 15, new ArrayList());
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        ViewPagerLayoutManager manager = new ViewPagerLayoutManager(getContext(), 1, false);
        // The attach listener and snap helper are stored on the manager, and the manager is kept
        // in layoutManager so adapterListener can register the pager listener on it.
        manager.childAttachListener = new PagerLayoutListener(manager);
        manager.snapHelper = new PagerSnapHelper();
        layoutManager = manager;
        return manager;
    }

    @Override
    public final void adapterListener() {
        super.adapterListener();
        // layoutManager is only set inside setLayoutManager, so that method has to have run before
        // this one.
        layoutManager.setOnViewPagerListener(new BrowserServiceHolder(this, 15));
    }

    public ExoVideoView player;
    public ViewPagerLayoutManager layoutManager;
    public boolean autoPlay = true;
    /**
     * -1 means no page has been played yet; playVideoAt reads playPosition as the index into the
     * adapter data.
     */
    public int playPosition = -1;
    public int prevPosition = -1;
    /** The page the pager last settled on (ViewPagerLayoutManager); onPositionChanged plays it. */
    public int currentPosition;
    /**
     * Raw list supplied through setLiveList; httpRequestData hands it to the adapter.
     */
    public List liveList;
    /** The one player shared by every page and by every LiveXListView; made on first use. */
    public static ExoVideoView cachedVideoView;

    /** The pager settled on currentPosition: that page becomes the one playing. */
    public static void onPositionChanged(LiveXListView liveXListView) {
        // playVideoAt reads playPosition rather than currentPosition, so this copy has to happen
        // before the call.
        liveXListView.playPosition = liveXListView.currentPosition;
        playVideoAt(liveXListView);
    }


    /**
     * Stores the list and then calls refresh, which leads to httpRequestData reading it.
     */
    public void setLiveList(List<LiveListBean> liveList) {
        this.liveList = liveList;
        refresh();
    }

    /**
     * Looks up the re_live_fragment view of the item at position; any exception, such as a failed
     * cast, is logged and null is returned.
     */
    public final FrameLayout getContainerAt(int position) {
        FrameLayout container = null;
        try {
            container = (FrameLayout) getAdapter().getViewByPosition(getRecycler(), position, R.id.re_live_fragment);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return container;
    }

    /**
     * Unlike getContainerAt, a failed lookup returns a new, unattached LiveShopView instead of
     * null, so on an exception callers get a view that is not part of the list.
     */
    public final LiveShopView getShopViewAt(int position) {

        LiveShopView shopView = null;

        try {
            shopView = (LiveShopView) getAdapter().getViewByPosition(getRecycler(), position, R.id.re_shop_view);
        } catch (Exception e) {
            LogUtils.e(e);
            shopView = new LiveShopView(getContext());
        }

        return shopView;
    }


    public static void playVideoAt(LiveXListView liveXListView) {
        try {
            // Stopping first keeps the old stream from playing while the player is moved to
            // another page.
            if (liveXListView.player != null) {
                liveXListView.player.clearPlay();
            }
            // Emptying the previous page's container takes out whatever that page held, including
            // the player if it is still there.
            if (liveXListView.getContainerAt(liveXListView.prevPosition) != null) {
                liveXListView.getContainerAt(liveXListView.prevPosition).removeAllViews();
            }

            if (liveXListView.getShopViewAt(liveXListView.prevPosition) != null) {
                View prevShopView = liveXListView.getShopViewAt(liveXListView.prevPosition);
                // The visibility change has its own try, so a failure here is swallowed without
                // stopping the switch to the new page.
                try {
                    prevShopView.setVisibility(View.GONE);
                } catch (Exception e) {
                    // ignored
                }
            }
            // 视频资源
            LiveListBean liveItemInfo = (LiveListBean) liveXListView.getAdapter().getData().get(liveXListView.playPosition);
            // 添加到容器
            ViewGroup container = liveXListView.getContainerAt(liveXListView.playPosition);
            // detach the shared player from its previous container
            if (LiveXListView.cachedVideoView == null) {
                (LiveXListView.cachedVideoView = new ExoVideoView(liveXListView.getContext())).setLiveFill(false);
            }
            View cachedView = LiveXListView.cachedVideoView;
            if (cachedView != null) {
                // A view can have only one parent, so the shared player is removed from its
                // current FrameLayout; otherwise the addView below would throw
                // IllegalStateException.
                ViewParent parent = cachedView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(cachedView);
                }
            }
            // Clearing the target container leaves the player as its only child.
            container.removeAllViews();


            if (LiveXListView.cachedVideoView == null) {
                (LiveXListView.cachedVideoView = new ExoVideoView(liveXListView.getContext())).setLiveFill(false);
            }
            // The field points at the shared static instance; onDetachedFromWindow compares the
            // two to decide whether to drop the static one.
            liveXListView.player = LiveXListView.cachedVideoView;
            // 设置数据资源
            liveXListView.player.setData(liveItemInfo.video_url);

            liveXListView.player.setScreenImg(R.drawable.icon_live_shop);
            liveXListView.player.setIsLoop(false);
            // The player is attached only after its data, cover image and loop flag are set, and
            // play is called only after it is in the container.
            container.addView(liveXListView.player);
            liveXListView.player.play();
            LiveShopView shopView = liveXListView.getShopViewAt(liveXListView.playPosition);
            // A Handler created with no arguments uses the calling thread's Looper, so the
            // ActivityRunnable runs on that thread 500 ms later.
            new Handler().postDelayed(new ActivityRunnable(shopView, 0), 500L);
            liveXListView.player.getScreen().setOnClickListener(new androidx.appcompat.app.ViewClickRouter(shopView, 23));

            // The listener is given this list view, so callbacks from the player reach the list
            // that currently holds it.
            liveXListView.player.setOnLiveViewChangeListener(new LiveCallbackListener(liveXListView));
        } catch (Exception ex) {
            // Any exception is logged and swallowed, so a failure partway leaves the remaining
            // steps undone and playVideoAt returns normally.
            LogUtils.e(ex);
        }
    }


    @Override
    public final void httpRequestData(int page) {
        try {

            // With no items, nothing is handed to the adapter.
            if (ListUtils.isEmpty(liveList)) {
                return;
            }

            // The page argument is ignored and 0, 0 is passed as paging data, so the whole
            // liveList is supplied in one go.
            simpleRequestData(liveList, 0, 0);
        } catch (Exception ex) {
            LogUtils.e(ex);
        }
    }

    /**
     * Stops playback when the view leaves the window. The shared cached player is taken out of its
     * container and dropped, so a new one is made on the next use.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Does nothing if no page was ever played or the player was already released.
            if (player != null) {
                player.clearPlay();
                ViewParent parent = player.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(player);
                }
                // Clearing both listeners drops the player's references to the shop view and to
                // this list view.
                player.getScreen().setOnClickListener(null);
                player.setOnLiveViewChangeListener(null);
                // The static is cleared only while it still refers to this view's player, so
                // playVideoAt will create a fresh ExoVideoView next time.
                if (cachedVideoView == player) {
                    cachedVideoView = null;
                }
                player = null;
            }


        } catch (Exception ex) {
            LogUtils.e(ex);
        }
    }


}
