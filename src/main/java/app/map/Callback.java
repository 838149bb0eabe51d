/*
 * Runs one of many small UI and background tasks chosen by mode. Each case casts the shared target
 * to the type it expects, so a Callback must be built with a target that matches its mode or run()
 * throws ClassCastException. The cases reach into activities, views, cart tasks, map search
 * objects and caches, mostly to finish work that was posted for later. Several cases keep
 * themselves going: mode 5 reposts this same object on each animation frame, modes 24 and 25 post
 * their cache's callback again after 60 seconds, and mode 27 posts the timer's tick task with a
 * computed delay. The second constructor fixes mode 19 for event tracking.
 */
package app.map;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import com.amap.api.col.jmsl.bv;
import com.amap.api.services.core.AMapException;
import com.daltaro.guoling.main.page_cart.CartUtils;
import com.daltaro.guoling.main.page_cart.cart_view.CartNumberChangeTask;
import com.daltaro.guoling.main.page_cart.cart_view.DelayedPushTask;
import com.daltaro.guoling.main.page_home.live.hv_play.pop.ZbRedPop;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.daltaro.guoling.main.page_min.news.NewsActivity;
import com.daltaro.guoling.main.page_min.recharge.RechargeActivity;
import com.daltaro.guoling.tools.HMRecyclerView;
import com.daltaro.guoling.tools.HMViewPager;
import com.daltaro.guoling.tools.timer.XCountNewTimer;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.RedData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.blur.BlurImageView;

public final class Callback implements Runnable {
    public final int mode; // selects which task run() performs
    /**
     * Receiver of the selected task; its runtime type must match what the case for mode casts it
     * to.
     */
    public final Object target;

    public Callback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Removes the view held in d from the bv group and sets the callbacks of its
                // background and of the drawable in f to null, then clears d; any failure is
                // swallowed.
                bv rootGroup = (bv) target;
                try {
                    View infoView = rootGroup.d;
                    if (infoView != null) {
                        try {
                            infoView.clearFocus();
                            rootGroup.removeView(rootGroup.d);
                            // d is still read after removeView because it is only set to null at
                            // the end of this block.
                            Drawable backgroundDrawable = rootGroup.d.getBackground();
                            HashMap registry = ErrorLogger.registry;
                            if (backgroundDrawable != null) {
                                backgroundDrawable.setCallback(null);
                            }
                            Drawable drawable = rootGroup.f;
                            if (drawable != null) {
                                drawable.setCallback(null);
                            }
                            rootGroup.d = null;
                            if (Config.debug) {
                                Logger2.log(111, Callback.class.getSimpleName(), "hideInfoWindow finish  infoView visible", rootGroup.d == null ? "null" : Integer.valueOf(rootGroup.d.getVisibility()));
                            }
                        } catch (Exception ignored) {
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                try {
                    ((ComponentActivity) target).onBackPressed();
                } catch (IllegalStateException e) {
                    // Only the exact state-loss message is tolerated, so a back press after
                    // onSaveInstanceState is dropped; any other IllegalStateException propagates.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 2:
                // Rebuilds the toolbar menu from the window callback: the menu is cleared and
                // filled by onCreatePanelMenu and onPreparePanel for panel 0, then emptied again
                // if either returns false, so a half-built menu is not kept.
                androidx.appcompat.app.ToolbarMenuHolder actionBar = (androidx.appcompat.app.ToolbarMenuHolder) target;
                android.view.Window.Callback windowCallback = actionBar.b;
                Menu menu = actionBar.q();
                k.SuspendableMenu menuBuilder = menu instanceof k.SuspendableMenu ? (k.SuspendableMenu) menu : null;
                if (menuBuilder != null) {
                    // y is called before the rebuild and x in the finally block, so the pair stays
                    // balanced even if a callback throws; both are skipped when the menu is not a
                    // SuspendableMenu.
                    menuBuilder.y();
                }
                try {
                    menu.clear();
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.x();
                    }
                }
            case 3:
                androidx.appcompat.widget.HoverDropDownListView dropDownList = (androidx.appcompat.widget.HoverDropDownListView) target;
                // l is cleared before drawableStateChanged so the refreshed state is computed with
                // the cleared field.
                dropDownList.l = null;
                dropDownList.drawableStateChanged();
                return;
            case 4:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 5:
                androidx.core.widget.ListAutoScroller helper = (androidx.core.widget.ListAutoScroller) target;
                // Auto-scroll step that runs while o is set and ends by reposting itself; it stops
                // and clears o once the ramp has passed g plus i milliseconds or e() returns
                // false.
                if (helper.o) {
                    androidx.core.widget.AutoScrollRamp scroller = helper.a;
                    // On the first step after m was set, the ramp's start and step times are reset
                    // to now and g to -1, which the check below treats as no stop time yet.
                    if (helper.m) {
                        helper.m = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    if ((scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) && helper.e()) {
                        // When n is set, a synthetic ACTION_CANCEL (action 3) event is sent once
                        // to the view so a touch sequence in progress is ended before scrolling.
                        if (helper.n) {
                            helper.n = false;
                            View view = helper.c;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        // f is set to the current time on the first step, so zero here means that
                        // reset never ran.
                        if (scroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(now);
                        long elapsed = now - scroller.f;
                        scroller.f = now;
                        // The ramp value v from a(now) is shaped by 4v(1-v), which peaks at 1 when
                        // v is 0.5; for example 16 ms elapsed, v of 0.5 and d of 2 give a delta of
                        // 16 * 1 * 2 = 32 pixels.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                        helper.q.scrollListBy(delta);
                        WeakHashMap viewAnimators = p0.ViewAnimators.a;
                        // Reposting this same object keeps the scroll going one step per animation
                        // frame.
                        helper.c.postOnAnimation(this);
                        return;
                    }
                    helper.o = false;
                    return;
                }
                return;
            case 6:
                try {
                    // Exceptions from the dispatch are logged, not thrown.
                    app.home.media.BannerClickListener.dispatch((app.home.media.BannerClickListener) target);
                    return;
                } catch (Exception e) {
                    helpers.DensityUtils.logError(e);
                    return;
                }
            case 7:
                BaseLiveActivity baseLiveActivity = (BaseLiveActivity) target;
                BasePopupWindow basePopupWindow = baseLiveActivity.zbRedPop;
                // Shows the next queued red packet only when no popup is showing; a showing popup
                // leaves the queue for a later run. The packet is removed after the popup is
                // shown, and the queue must not be empty or get(0) throws.
                if (basePopupWindow == null || !basePopupWindow.isShowing()) {
                    ZbRedPop zbRedPop = new ZbRedPop(baseLiveActivity, 2, new Object[]{((RedData) baseLiveActivity.pendingRedPackets.get(0)).redPacket.live_packet_id, animation.VideoOverlayManager.getInstance().videoInfo.id});
                    baseLiveActivity.zbRedPop = zbRedPop;
                    zbRedPop.show();
                    baseLiveActivity.pendingRedPackets.remove(0);
                    return;
                }
                return;
            case 8:
                VerticalPlayActivity verticalPlayActivity = (VerticalPlayActivity) target;
                PlayShopFramView playShopFramView = verticalPlayActivity.shopFrame;
                // Feeds the first queued goods item only to a shop frame that exists and has no
                // data yet; otherwise the queue is left as is. The queue must hold at least one
                // item.
                if (playShopFramView == null || playShopFramView.hasData) {
                    return;
                }
                playShopFramView.setShopData((GoodsData) verticalPlayActivity.pendingGoods.get(0));
                verticalPlayActivity.pendingGoods.remove(0);
                return;
            case 9:
                ((NewsActivity) ((listeners.checked.CheckedChangeListener) target).target).hideLoadingView();
                return;
            case 10:
                // Modes 10 through 13 all do the same thing: they push the goods of a delayed push
                // task or a number-change task through CartUtils.updateGoodsNum.
                DelayedPushTask delayedPushTask = (DelayedPushTask) target;
                CartUtils.updateGoodsNum(delayedPushTask.goods);
                return;
            case 11:
                DelayedPushTask delayedPushTask2 = (DelayedPushTask) target;
                CartUtils.updateGoodsNum(delayedPushTask2.goods);
                return;
            case 12:
                CartNumberChangeTask cartNumberChangeTask = (CartNumberChangeTask) target;
                CartUtils.updateGoodsNum(cartNumberChangeTask.goods);
                return;
            case 13:
                CartNumberChangeTask cartNumberChangeTask2 = (CartNumberChangeTask) target;
                CartUtils.updateGoodsNum(cartNumberChangeTask2.goods);
                return;
            case 14:
                androidx.appcompat.widget.TextWatcherRouter holder = (androidx.appcompat.widget.TextWatcherRouter) target;
                // An empty field, or text that fails to parse such as abc, sets payAmount to 0
                // instead of failing.
                try {
                    if (TextUtils.isEmpty(((RechargeActivity) holder.b).priceEdit.getText().toString())) {
                        ((RechargeActivity) holder.b).payAmount = 0.0d;
                    } else {
                        ((RechargeActivity) holder.b).payAmount = Double.parseDouble(((RechargeActivity) holder.b).priceEdit.getText().toString());
                    }
                } catch (Exception e) {
                    ((RechargeActivity) holder.b).payAmount = 0.0d;
                }
                RechargeActivity rechargeActivity = (RechargeActivity) holder.b;
                // The field is rewritten with the formatted amount minus trailing zeros, so the
                // typed text is normalized to the parsed value.
                rechargeActivity.priceEdit.setText(com.daltaro.guoling.tools.CommonUtils.trimTrailingZeros(com.daltaro.guoling.tools.PriceFormatter.decimalFormat.format(rechargeActivity.payAmount)));
                RechargeActivity hintActivity = (RechargeActivity) holder.b;
                // The message is shown when buildPriceHint returns text for the amount and hidden
                // otherwise; the hint is built twice, once to test and once to display. Last, any
                // queued pendingTask is removed from the handler.
                if (!TextUtils.isEmpty(RechargeActivity.buildPriceHint(hintActivity, hintActivity.payAmount))) {
                    RechargeActivity shownActivity = (RechargeActivity) holder.b;
                    shownActivity.messageText.setText(RechargeActivity.buildPriceHint(shownActivity, shownActivity.payAmount));
                    ((RechargeActivity) holder.b).messageText.setVisibility(View.VISIBLE);
                } else {
                    ((RechargeActivity) holder.b).messageText.setVisibility(View.GONE);
                }
                ((RechargeActivity) holder.b).handler.removeCallbacks(((RechargeActivity) holder.b).pendingTask);
                return;
            case 15:
                try {
                    com.daltaro.guoling.module.columncx.item.BannerAutoPlayer bannerAutoPlayer = (com.daltaro.guoling.module.columncx.item.BannerAutoPlayer) target;
                    // State and timing are checked under the player's lock: any state other than 1
                    // resets state to 0 and stops without rescheduling.
                    synchronized (bannerAutoPlayer) {
                        if (bannerAutoPlayer.state != 1) {
                            bannerAutoPlayer.state = 0;
                            return;
                        }
                        // Time left in a 6000 ms period counted from delay; if delay equals now
                        // minus 2000 this is 4000, so the page is not turned and the next run is
                        // set for 4000 ms. At or past the period the next run is set 6000 ms out
                        // and the page advances below, outside the lock.
                        long currentTimeMillis = (bannerAutoPlayer.delay + 6000) - System.currentTimeMillis();
                        if (currentTimeMillis <= 0) {
                            bannerAutoPlayer.scheduleAutoPlay(6000L);
                        } else {
                            bannerAutoPlayer.scheduleAutoPlay(currentTimeMillis);
                            return;
                        }
                    }
                    // The next page wraps to 0 past the end: with 3 pages and current 2, 3 is not
                    // below 3, so it becomes 0. The second count check skips the move when the
                    // adapter is empty.
                    int currentItem = ((com.daltaro.guoling.module.columncx.item.BannerAutoPlayer) target).viewPager.getCurrentItem() + 1;
                    if (!(currentItem < ((com.daltaro.guoling.module.columncx.item.BannerAutoPlayer) target).viewPager.getAdapter().getCount())) {
                        currentItem = 0;
                    }
                    if (((com.daltaro.guoling.module.columncx.item.BannerAutoPlayer) target).viewPager.getAdapter().getCount() > currentItem) {
                        ((com.daltaro.guoling.module.columncx.item.BannerAutoPlayer) target).viewPager.setCurrentItem(currentItem, true);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 16:
                HMRecyclerView recyclerView = (HMRecyclerView) target;
                // Every HMViewPager ancestor, not only the nearest, is given this list as its
                // nested child.
                for (ViewParent parent = recyclerView.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof HMViewPager) {
                        ((HMViewPager) parent).setNestedChildView(recyclerView);
                    }
                }
                return;
            case 17:
                EditText editText = (EditText) target;
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 18:
                View shopView = ((PlayShopFramView) target).currentView;
                // Slides the current view in from the left: translationX runs from minus its width
                // to 0 over 450 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(shopView, "TranslationX", -shopView.getWidth(), 0.0f);
                animator.setDuration(450L);
                animator.addListener(new androidx.appcompat.widget.SelfRemovingAnimatorListener(this, 5));
                animator.start();
                return;
            case 19:
                // The string target goes straight to EventTracker; the constructor taking a
                // Context builds this mode.
                tracking.EventTracker.track((String) target);
                return;
            case 20:
                BlurImageView blurImageView = (BlurImageView) target;
                blurImageView.e(blurImageView.e);
                return;
            case 21:
                f1.MediaBrowserConnection connection = (f1.MediaBrowserConnection) target;
                connection.f.d.remove(((Messenger) connection.d.b).getBinder());
                return;
            case 22:
                NearbySearchCore search = (NearbySearchCore) target;
                // Reports the result of clearing the user info through the search handler, with
                // arg1 8 and the listener as obj: what is 1000 on success, or the AMapException
                // error code, which is also reported.
                Message message = search.handler.obtainMessage();
                message.arg1 = 8;
                message.obj = search.listener;
                try {
                    try {
                        NearbySearchCore.clearUserInfo(search);
                        message.what = 1000;
                    } catch (AMapException e) {
                        message.what = e.getErrorCode();
                        DistanceUtil.reportError("NearbySearch", "clearUserInfoAsyn", e);
                    }
                } catch (Throwable th) {
                    Handler failedHandler = search.handler;
                    if (failedHandler != null) {
                        failedHandler.sendMessage(message);
                    }
                    throw th;
                }
                Handler searchHandler = search.handler;
                if (searchHandler != null) {
                    searchHandler.sendMessage(message);
                    return;
                }
                return;
            case 23:
                try {
                    Collector collector = (Collector) target;
                    // Uploads only when a config and a recorder exist; pending records are flushed
                    // first, and because the records list is read before the flush, submit gets
                    // the list object the recorder held at that moment.
                    if (collector.config != null) {
                        ScanRecorder recorder = collector.recorder;
                        if (recorder != null) {
                            ArrayList records = recorder.records;
                            if (recorder.pending) {
                                recorder.flush(true);
                            }
                            UploadQueue.submit(records);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // Any throwable is logged with the tags cl and upwr and not rethrown.
                    GpsLog.logError("cl", "upwr", th);
                    return;
                }
            case 24:
                GeoCache geoCache = (GeoCache) target;
                // Saves only after the cache has loaded and only when dirty; while loaded, the
                // callback is reposted every 60000 ms, so the save check repeats once a minute.
                if (geoCache.loaded) {
                    if (geoCache.dirty) {
                        long limit = geoCache.getLimit();
                        ConcurrentHashMap entries = geoCache.entries;
                        // Trimming needs a positive limit: entries whose lastSeen is older than
                        // the TTL by elapsed realtime are dropped, and if the count is still over
                        // the limit, keys are sorted by CacheKeyComparator and those from index
                        // limit on are removed. A limit of 100 with 130 entries removes the 30
                        // keys at indexes 100 to 129. Removing during iteration works because
                        // ConcurrentHashMap iterators are weakly consistent.
                        if (limit > 0) {
                            entries.size();
                            if (geoCache.getTtl() > 0) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                                    if (elapsedRealtime - ((CacheEntry) entries.get(entry.getKey())).lastSeen > geoCache.getTtl()) {
                                        entries.remove(entry.getKey());
                                    }
                                }
                            }
                            if (entries.size() > geoCache.getLimit()) {
                                ArrayList keys = new ArrayList(entries.keySet());
                                Collections.sort(keys, new com.google.android.material.button.CacheKeyComparator(geoCache, 1));
                                for (int index = (int) geoCache.getLimit(); index < keys.size(); index++) {
                                    entries.remove(keys.get(index));
                                }
                            }
                        }
                        // Each entry becomes key,priority,timestamp,lastSeen, encrypted with cryK,
                        // Base64-encoded and ended with a newline; an encoding failure drops only
                        // that line.
                        StringBuilder sb = new StringBuilder();
                        for (Map.Entry entry2 : (Set<Map.Entry>) entries.entrySet()) {
                            StringBuilder line = new StringBuilder();
                            line.append((String) entry2.getKey());
                            line.append(',');
                            line.append(((CacheEntry) entry2.getValue()).priority);
                            line.append(',');
                            line.append(((CacheEntry) entry2.getValue()).timestamp);
                            line.append(',');
                            line.append(((CacheEntry) entry2.getValue()).lastSeen);
                            try {
                                sb.append(Base64.encode(Crypto.encrypt(line.toString().getBytes("UTF-8"), geoCache.cryK)) + "\n");
                            } catch (UnsupportedEncodingException ignored) {
                            }
                        }
                        String content = sb.toString();
                        // Empty output skips the write, so a cache trimmed to nothing leaves the
                        // previous file in place, yet dirty is still cleared.
                        if (!TextUtils.isEmpty(content)) {
                            CacheFiles.write(geoCache.file, content);
                        }
                        geoCache.dirty = false;
                    }
                    Handler geoHandler = geoCache.handler;
                    if (geoHandler != null) {
                        geoHandler.postDelayed(geoCache.callback, 60000L);
                    }
                }
                return;
            case 25:
                RecordCache recordCache = (RecordCache) target;
                // A stopped cache neither saves nor reposts its callback, which ends the
                // one-minute save cycle.
                if (recordCache.stopped) {
                    return;
                }
                // Each record's serialize() text is encrypted with key, Base64-encoded and written
                // one per line; as in mode 24, empty output skips the write but dirty is still
                // cleared.
                if (recordCache.dirty) {
                    StringBuilder builder = new StringBuilder();
                    LinkedList records = recordCache.records;
                    int count = records.size();
                    for (int i = 0; i < count; i++) {
                        try {
                            builder.append(Base64.encode(Crypto.encrypt(((CacheRecord) records.get(i)).serialize().getBytes("UTF-8"), recordCache.key)) + "\n");
                        } catch (UnsupportedEncodingException ignored) {
                        }
                    }
                    String recordsText = builder.toString();
                    if (!TextUtils.isEmpty(recordsText)) {
                        CacheFiles.write(recordCache.file, recordsText);
                    }
                    recordCache.dirty = false;
                }
                Handler cacheHandler = recordCache.handler;
                if (cacheHandler != null) {
                    cacheHandler.postDelayed(recordCache.callback, 60000L);
                    return;
                }
                return;
            case 26:
                MarkerManager markerManager = (MarkerManager) target;
                try {
                    InfoWindowHolder infoWindowHolder = markerManager.infoWindowManager;
                    // Hides the info window only if one exists and is showing; exceptions are
                    // swallowed.
                    if (infoWindowHolder != null && infoWindowHolder.isShowing()) {
                        markerManager.infoWindowManager.hide();
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 27:
                app.timer.CountDownHelper countDownHelper = (app.timer.CountDownHelper) target;
                // elapsedMillis is treated as an end time on the elapsedRealtime clock; at or past
                // it the timer moves to FINISH, sends the FINISH event and is not rescheduled.
                long remaining = countDownHelper.elapsedMillis - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    countDownHelper.state = XCountNewTimer.TimerState.FINISH;
                    countDownHelper.dispatchEvent(app.timer.TimerCancelReason.FINISH);
                    return;
                }
                long interval = countDownHelper.intervalMillis;
                Callback tickTask = countDownHelper.tickRunnable;
                Handler tickHandler = countDownHelper.handler;
                // A last partial interval is scheduled for exactly the remaining time.
                if (remaining < interval) {
                    countDownHelper.dispatchEvent(app.timer.TimerCancelReason.TICK, remaining);
                    tickHandler.postDelayed(tickTask, remaining);
                    return;
                } else {
                    // Otherwise the time spent dispatching the tick is taken off the interval, and
                    // whole intervals are added back while the delay is negative; interval 1000
                    // with a 1300 ms dispatch gives -300, then 700.
                    long tickStart = SystemClock.elapsedRealtime();
                    countDownHelper.dispatchEvent(app.timer.TimerCancelReason.TICK, remaining);
                    long delay = tickStart + interval - SystemClock.elapsedRealtime();
                    while (delay < 0) {
                        delay += interval;
                    }
                    tickHandler.postDelayed(tickTask, delay);
                    return;
                }
            case 28:
                g.PendingDrawableContainer container = (g.PendingDrawableContainer) target;
                container.a(true);
                container.invalidateSelf();
                return;
            default:
                // Any mode not handled above, negative ones included, treats target as a View and
                // shows the soft input for it.
                app.util2.AppUtils.showSoftInputForView((View) target);
                return;
        }
    }

    /**
     * Builds the event-tracking task (mode 19) for value; context is not stored.
     */
    public Callback(Context context, String value) {
        this.mode = 19;
        this.target = value;
    }
}
