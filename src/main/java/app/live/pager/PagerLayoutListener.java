/*
 * Passes RecyclerView child attach and detach events of a ViewPagerLayoutManager on to its page
 * listener. An attach that leaves exactly one child starts playback of the first video, at most
 * once per autoPlay flag. Each detach reports the page's adapter position with a flag chosen by
 * scroll direction. Both paths cast pageListener to BrowserServiceHolder.
 */
package app.live.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.main.page_home.live_list.tool.ViewPagerLayoutManager;
import com.daltaro.guoling.main.page_home.live_list.view.LiveXListView;

import browser.BrowserServiceHolder;

public final class PagerLayoutListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final ViewPagerLayoutManager layoutManager;

    public PagerLayoutListener(ViewPagerLayoutManager viewPagerLayoutManager) {
        this.layoutManager = viewPagerLayoutManager;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        ViewPagerLayoutManager viewPagerLayoutManager = layoutManager;
        // One child marks the first page being laid out; autoPlay is cleared before playing, so
        // later single-child attaches do not restart playback.
        if (viewPagerLayoutManager.pageListener != null && viewPagerLayoutManager.getChildCount() == 1) {
            BrowserServiceHolder browserServiceHolder = (BrowserServiceHolder) viewPagerLayoutManager.pageListener;
            LogUtils.e("OnPagerListener---onInitComplete--初始化完成");
            LiveXListView liveXListView = (LiveXListView) browserServiceHolder.target;
            if (liveXListView.autoPlay) {
                liveXListView.autoPlay = false;
                liveXListView.playPosition = 0;
                LiveXListView.playVideoAt(liveXListView);
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        ViewPagerLayoutManager viewPagerLayoutManager = layoutManager;
        // The flag passed to onPageDetached is false when scrollOffset is negative and true when
        // it is zero or positive; nothing is reported when no listener is set.
        if (viewPagerLayoutManager.scrollOffset < 0) {
            PageSelectedListener listener = viewPagerLayoutManager.pageListener;
            if (listener != null) {
                ((BrowserServiceHolder) listener).onPageDetached(viewPagerLayoutManager.getPosition(view), false);
                return;
            }
            return;
        }
        PageSelectedListener listener2 = viewPagerLayoutManager.pageListener;
        if (listener2 != null) {
            ((BrowserServiceHolder) listener2).onPageDetached(viewPagerLayoutManager.getPosition(view), true);
        }
    }
}
