/*
 * Serves as one general-purpose callback object: each instance holds a single untyped target and
 * answers whichever listener method it was registered for, casting target to the type that method
 * needs (a banner view, a payment page, a content provider client, a sparse array of animation
 * configs, a Matroska extractor, and more). A shared singleton keeps a map of named result caches,
 * which getCached, deliverResult and contains walk while coordinating concurrent lookups through
 * wait and notify on each entry's pending lock. The three parse methods take element ids and
 * payloads from a Matroska reader and write track, cue, seek and block state into the MkvExtractor
 * held as target. Every method casts target without checking, so an instance must only be wired to
 * the callbacks that match what it was built with.
 */
package app.map;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.amap.api.col.jmsl.bv;
import com.amap.api.maps.AMapCallback;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.main.page_cart.cart_emp.CartBottomFragment;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsBannerView;
import com.daltaro.guoling.main.page_home.home.view.search_quee.SearchMarqueeView;
import com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.daltaro.guoling.main.page_min.set.SetActivity;
import com.daltaro.guoling.manage.VersionCallback;
import com.daltaro.guoling.manage.VersionInfo;
import com.daltaro.guoling.module.goods.pop.GdelSearchPop;
import com.daltaro.guoling.module.order.up_von.UpVoncherActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.OperationCallback;
import com.daltaro.guoling.tools.ShareUtils;
import com.daltaro.guoling.ui.activits.DiaLogActivtiy;
import com.lornelio.xbase.ui.other.CmToast;
import com.google.android.exoplayer2.ParserException;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import app.util2.AppUtils;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.video.ColorInfo;
import listeners.ItemViewListener;
import log.ToastUtils;
import com.google.android.exoplayer2.util.Assertions;
import media.util.BitReader;
import mkv.MkvExtractor;
import mkv.MkvTrack;
import mkv.VarintDecoder;
import payment.PayCallback;
import provider.QueryWrapper;
import search.Keyword;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AnimationBuilder implements androidx.appcompat.widget.KeyboardFocusHandler, androidx.appcompat.widget.PopupAnimationFactory,
        OnRefreshListener, OnBannerListener, OperationCallback, VersionCallback, OnNewCompressListener,
        OnResultCallbackListener, com.google.android.material.button.ListenerRoleMarker, AMapCallback,
        ConfigLoadCallback, RequestCallback, QueryWrapper, PayCallback, ItemViewListener {

    /**
     * Lazily created by getInstance; volatile so a thread that reads a non-null value also sees
     * the HashMap stored in its target before publication.
     */
    public static volatile AnimationBuilder instance;

    /**
     * Role code fixed at construction: 16 for the content-provider constructor, 11 for the Field
     * constructor, 0 for the singleton, otherwise whatever the caller passes; only onCancel reads
     * it, where 6 selects the coupon-payment branch.
     */
    public final int type;
    /**
     * Its real class depends on which callback the instance serves, and each method casts it
     * directly, so a mismatched target throws ClassCastException at first use. Only addAnimation
     * and the constructors assign it.
     */
    public Object target;

    public static AnimationBuilder getInstance() {
        // Double-checked locking: the unsynchronized check keeps the common path lock-free, and
        // the second check inside the lock stops two racing threads from each building a
        // singleton.
        if (instance == null) {
            synchronized (AnimationBuilder.class) {
                if (instance == null) {
                    // The map is attached to the local builder before it is assigned to instance,
                    // so no caller can observe the singleton with a null target.
                    AnimationBuilder builder = new AnimationBuilder(0);
                    builder.target = new HashMap<String, ConfigListener>();
                    instance = builder;
                }
            }
        }
        return instance;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The position from the banner library indexes advItems directly, so it must lie inside
        // that list; the entry is cast to HomeBanner before AppUtils opens it with the view's
        // context.
        GoodsBannerView bannerView = (GoodsBannerView) this.target;
        AppUtils.openBanner(bannerView.getContext(), (HomeBanner) bannerView.advItems.get(position));
    }

    /**
     * Reports whether any registered cache accepts the key, checking acceptance only and not the
     * enabled flag that getCached and deliverResult require; a null key gives false without
     * touching the map.
     */
    public boolean contains(RequestKey requestKey) {
        if (requestKey == null) {
            return false;
        }
        for (ConfigListener entry : ((HashMap<String, ConfigListener>) this.target).values()) {
            if (entry != null && entry.accepts(requestKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores obj in every enabled cache that accepts the key, then clears the key's pending mark
     * and wakes a thread blocked in getCached; a null key matches nothing.
     */
    public void deliverResult(RequestKey requestKey, Object obj) {
        for (ConfigListener entry : ((HashMap<String, ConfigListener>) this.target).values()) {
            if (entry != null && entry.enabled && requestKey != null && entry.accepts(requestKey)) {
                entry.putValue(requestKey, obj);
                // The pending mark is removed only after the value is stored, so a waiter woken
                // here finds the value in the cache rather than an empty slot.
                synchronized (entry.pendingLock) {
                    entry.removeKey(entry.pending, requestKey);
                    // notify wakes only one waiter; others for the same key still leave their loop
                    // within a second, because getCached waits with a 1000 ms timeout and then
                    // rechecks.
                    entry.pendingLock.notify();
                }
            }
        }
    }

    /**
     * Returns the first result from the caches in the shared map, in HashMap iteration order;
     * disabled caches and those that do not accept the key are skipped, and null means no cache
     * handles the key. The boolean in the result is true for a value already cached and false when
     * this call either waited for another loader or became the loader itself.
     */
    public androidx.appcompat.app.CacheLookupResult getCached(RequestKey requestKey) {
        if (requestKey == null) {
            return null;
        }
        for (ConfigListener entry : ((HashMap<String, ConfigListener>) this.target).values()) {
            if (entry != null) {
                androidx.appcompat.app.CacheLookupResult result = null;
                if (entry.enabled && entry.accepts(requestKey)) {
                    // The age check below uses whole seconds: with expireSeconds 60 and
                    // lastClearTime 61,500 ms ago, 61,500 / 1000 = 61 > 60, so every entry is
                    // dropped and the clock restarts; at 60,999 ms the quotient is 60 and nothing
                    // is dropped.
                    long currentTimeMillis = System.currentTimeMillis();
                    // drop the whole cache once it is older than its lifetime
                    if ((currentTimeMillis - entry.lastClearTime) / 1000L > entry.expireSeconds) {
                        entry.cache.clear();
                        entry.lastClearTime = currentTimeMillis;
                    }
                    synchronized (entry.cacheLock) {
                        // A hit returns at once with the cached flag true and skips the pending
                        // logic entirely.
                        if (entry.containsKey(entry.cache, requestKey)) {
                            result = new androidx.appcompat.app.CacheLookupResult(entry.getValue(entry.cache, requestKey), true);
                        }
                    }
                    // On a miss the caller either waits for whoever already marked the key as
                    // pending or marks it itself. The mark lives until deliverResult removes it,
                    // so a caller that becomes the loader must eventually deliver a value, or
                    // later callers for this key keep waiting in one-second slices.
                    if (result == null) {
                        // wait for a request for the same key that is already running, or mark this one as running
                        synchronized (entry.pendingLock) {
                            if (entry.containsKey(entry.pending, requestKey)) {
                                // The loop ends as soon as the value appears in the cache or the
                                // pending mark disappears, whichever is seen first after a wake-up
                                // or a timeout.
                                while (!entry.containsKey(entry.cache, requestKey)
                                        && entry.containsKey(entry.pending, requestKey)) {
                                    try {
                                        entry.pendingLock.wait(1000L);
                                    } catch (InterruptedException e) {
                                    }
                                }
                            } else {
                                // Stored with a null value because only the presence of the key in
                                // pending matters.
                                entry.pending.put(requestKey, null);
                            }
                        }
                        // Built outside both locks: for a waiter this normally carries the
                        // delivered value, for the new loader it carries whatever the cache holds,
                        // usually nothing; the flag is false in both cases.
                        result = new androidx.appcompat.app.CacheLookupResult(entry.getValue(entry.cache, requestKey), false);
                    }
                }
                // A disabled or non-accepting entry leaves result null, so the search moves on to
                // the next cache.
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public void onFailure(Exception exc) {
        // Any payment SDK failure maps to the same fixed code "-1" and generic retry message; the
        // exception itself is not reported.
        AppDelegate.reportError("-1", "支付失败，请重试。参考码：SDKWL1");
    }

    @Override
    public void onSuccess() {
        ((CouponPayActivity) target).onPaySuccess();
    }

    @Override
    public void onError() {
        // Shows the failure toast on the payment page, then leaves it through exitPage.
        CmToast.showLong((CouponPayActivity) target, "支付失败");
        ((CouponPayActivity) target).exitPage();
    }

    /**
     * Parses the payment server's JSON reply and picks a channel: an error reply reports its
     * ERRCODE and ERRMSG; otherwise the app link under APPURL wins when enabled, then the H5 route
     * when H5URL is enabled; with neither enabled the unsupported-method message is reported.
     */
    @Override
    public void handlePayResponse(String str) {
        boolean empty = TextUtils.isEmpty(str);
        // Cast before the empty check, so a target that is not an AppDelegate throws even for an
        // empty reply.
        AppDelegate delegate = (AppDelegate) target;
        if (empty) {
            AppDelegate.reportError("-1", "支付失败，请重试。参考码：SDKWL1");
            return;
        }
        // Any JSON failure, such as a missing key or a wrong type, lands in the catch at the
        // bottom and is reported with the same reference-coded message as an empty reply.
        try {
            JSONObject json = new JSONObject(str);
            if (!AppDelegate.isSuccess(json)) {
                String message = json.getString("ERRMSG");
                AppDelegate.reportError(json.getString("ERRCODE"), message);
                return;
            }
            JSONObject appUrl = json.getJSONObject("APPURL");
            boolean appEnabled = appUrl.getBoolean("enable");
            // H5URL is read even when the app route will be used, so a reply lacking H5URL fails
            // as a whole even if APPURL is valid.
            boolean h5Enabled = json.getJSONObject("H5URL").getBoolean("enable");
            if (appEnabled) {
                // An enabled app route with an empty CCBMB link is an error; the H5 route is not
                // tried in its place.
                String link = appUrl.getString("CCBMB");
                if (!android.text.TextUtils.isEmpty(link)) {
                    delegate.openExternalLink(link);
                    return;
                } else {
                    AppDelegate.reportError("-1", "支付失败，请重试。");
                    return;
                }
            } else if (h5Enabled) {
                // Only whether H5PAY is empty is checked here; its value is not passed on.
                if (TextUtils.isEmpty(json.getString("H5PAY"))) {
                    AppDelegate.reportError("-1", "支付失败，请重试。");
                    return;
                } else {
                    try {
                        // An exception from this call ends the method without reporting an error.
                        AppDelegate.runOnUiThreadSafely();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            } else {
                AppDelegate.reportError("-1", "暂不支持APP和H5支付方式。");
                return;
            }
        } catch (Exception ignored) {
            AppDelegate.reportError("-1", "支付失败，请重试。参考码：SDKWL1");
        }
    }

    /**
     * Acquires an unstable client for the provider behind uri; the platform returns null when no
     * provider matches, and query and close both allow for that. The client is released through
     * close.
     */
    public AnimationBuilder(Context context, Uri uri) {
        this.type = 16;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Builds a combined exit animation from the animation each stored config returns from
     * a(false); a null array yields an empty set.
     */
    public AnimationSet createOutAnimation() {
        // Passing false lets each child animation keep its own interpolator instead of sharing the
        // set's.
        AnimationSet animationSet = new AnimationSet(false);
        if (((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target) != null) {
            for (int i = 0; i < ((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target).size(); i++) {
                Animation animation = ((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target).valueAt(i).a(false);
                // Fill flags are only ever switched on: if any child fills before or after, the
                // whole set does, and no child can switch a flag back off.
                if (animation.isFillEnabled()) {
                    animationSet.setFillEnabled(true);
                }
                if (animation.getFillBefore()) {
                    animationSet.setFillBefore(true);
                }
                if (animation.getFillAfter()) {
                    animationSet.setFillAfter(true);
                }
                // Children join in SparseArray key order, which is ascending hash of the config
                // class name, not the order in which addAnimation was called.
                animationSet.addAnimation(animation);
            }
        }
        return animationSet;
    }

    /**
     * Same as createOutAnimation, except each config is asked through a(true).
     */
    public AnimationSet createInAnimation() {
        AnimationSet animationSet = new AnimationSet(false);
        if (((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target) != null) {
            for (int i = 0; i < ((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target).size(); i++) {
                Animation animation = ((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target).valueAt(i).a(true);
                if (animation.isFillEnabled()) {
                    animationSet.setFillEnabled(true);
                }
                if (animation.getFillBefore()) {
                    animationSet.setFillBefore(true);
                }
                if (animation.getFillAfter()) {
                    animationSet.setFillAfter(true);
                }
                animationSet.addAnimation(animation);
            }
        }
        return animationSet;
    }

    /**
     * Keys each config by the hash of its class name, so a second config of the same class
     * replaces the first and at most one config per class is kept.
     */
    public void addAnimation(razerdp.util.animation.BaseAnimationConfig config) {
        // Created on the first call, so both create methods see null and return empty sets until a
        // config is added. The key is the hashCode of "class " plus the full class name;
        // SparseArray.append falls back to an ordinary put when that key is not above every
        // existing one, so keys stay sorted.
        if (((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target) == null) {
            this.target = new SparseArray<razerdp.util.animation.BaseAnimationConfig>();
        }
        // one entry per animation class; a new one replaces the previous
        ((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target).delete(String.valueOf(config.getClass()).hashCode());
        ((SparseArray<razerdp.util.animation.BaseAnimationConfig>) this.target).append(String.valueOf(config.getClass()).hashCode(), config);
    }

    /**
     * Hides the soft keyboard for the target view's window; a null target does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picks a view to show the keyboard for and posts the request instead of running it now. A
     * text editor, or a view in edit mode, takes focus itself; otherwise the view already focused
     * in the window is used, falling back to the content root.
     */
    public void requestFocusDelayed() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View currentFocus;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            currentFocus = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            currentFocus = view;
        }
        if (currentFocus == null) {
            currentFocus = view.getRootView().findViewById(android.R.id.content);
        }
        // Nothing is posted unless the chosen view's window currently has focus, so a call made
        // while another window is in front has no effect.
        if (currentFocus != null && currentFocus.hasWindowFocus()) {
            currentFocus.post(new androidx.activity.ShowKeyboardTask(currentFocus, 15));
        }
    }

    /** The result caches by name (target of the shared instance). */
    public synchronized HashMap<String, ConfigListener> getCache() {
        // Returns the map itself, so entries added through it are seen by getCached, contains and
        // deliverResult.
        return (HashMap<String, ConfigListener>) this.target;
    }

    public synchronized void putCache(String key, ConfigListener configListener) {
        ((HashMap<String, ConfigListener>) this.target).put(key, configListener);
    }

    /**
     * Looks up the cache registered under "regeo"; null when none has been put.
     */
    public synchronized ConfigListener getRegeoCache() {
        return (ConfigListener) ((HashMap<String, ConfigListener>) this.target).get("regeo");
    }

    @Override
    public void onVersionChecked(VersionInfo versionInfo) {
        // An available update opens DiaLogActivtiy from the settings page; otherwise a toast says
        // the app is already up to date.
        if (versionInfo.hasUpdate) {
            ((SetActivity) this.target).startActivity(new Intent(((SetActivity) this.target), DiaLogActivtiy.class));
            return;
        } else {
            CmToast.showLong((SetActivity) target, "已经是最新版本，无需更新");
        }
    }

    @Override
    public void onCallback(Object obj) {
        // The value is cast to Point, so the callback must deliver one; it is forwarded with
        // target to bv.c, and a RemoteException from that call ends the method without any report.
        Point point = (Point) obj;
        try {
            bv.c((bv) this.target, point);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onError(String message) {
        // Shows the version-check error message as a long toast on the settings page.
        CmToast.showLong((SetActivity) target, message);
    }

    /**
     * Leaves target null; the animation, keyboard and provider methods check for that, the other
     * methods do not.
     */
    public AnimationBuilder(int type) {
        this.type = type;
    }

    public AnimationBuilder(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * setAccessible is called at construction so later reflective reads and writes through the
     * field are not refused by access checks.
     */
    public AnimationBuilder(Field field) {
        this.type = 11;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Resets the page counter to 0 before loading, so pull-to-refresh reloads recommendations from
     * the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((CartBottomFragment) this.target).pageNumber = 0;
        ((CartBottomFragment) this.target).loadRecommend();
    }

    /**
     * Nothing needs doing when compression starts.
     */
    @Override
    public void onStart() {
    }

    /**
     * Stops the marquee flipping when an item is tapped; the casts of view and obj throw if the
     * listener hands over other types.
     */
    @Override
    public void onItemClick(View view, Object obj) {
        LinearLayout layout = (LinearLayout) view;
        Keyword keyword = (Keyword) obj;
        ((SearchMarqueeView) this.target).marqueeView.stopFlipping();
    }

    /**
     * Each picked image is inserted at index 0, so picking A then B puts B before A. Afterwards,
     * if the list holds 4 or more entries, its last element is removed once; for example 1
     * existing entry plus 3 picked gives 4, which drops to 3. The adapter is then told the whole
     * data set changed.
     */
    @Override
    public void onResult(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            ((UpVoncherActivity) (this.target)).imageList.add(0, new XImgsBean(((LocalMedia) list.get(i)).getAvailablePath()));
        }
        if (((UpVoncherActivity) (this.target)).imageList.size() >= 4) {
            ((UpVoncherActivity) (this.target)).imageList.remove(((UpVoncherActivity) (this.target)).imageList.size() - 1);
        }
        ((UpVoncherActivity) (this.target)).adapter.notifyDataSetChanged();
    }

    /**
     * A compression failure still answers the key-value listener, with a null path for that key,
     * so the listener hears back for every key.
     */
    @Override
    public void onError(String key, Throwable throwable) {
        if (((OnKeyValueResultCallbackListener) this.target) != null) {
            ((OnKeyValueResultCallbackListener) this.target).onCallback(key, null);
        }
    }

    /**
     * Passes the compressed file's absolute path to the listener under the same key.
     */
    @Override
    public void onSuccess(String key, File file) {
        if (((OnKeyValueResultCallbackListener) this.target) != null) {
            ((OnKeyValueResultCallbackListener) this.target).onCallback(key, file.getAbsolutePath());
        }
    }

    /**
     * Releases the client taken in the constructor; when acquisition returned null this does
     * nothing.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Runs a provider query with the fixed selection "query = ?", so selectionArgs should carry
     * exactly one value; sort order and cancellation signal are null. Returns null when there is
     * no client or the remote call fails, after logging a warning.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Runs when the permission request finishes. With every permission granted it captures
     * shareLayout as a bitmap, saves it to the gallery and hides the popup; an exception there is
     * swallowed and the popup stays open. Any denial only shows a missing-permission toast.
     */
    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        GdelSearchPop pop = (GdelSearchPop) this.target;
        if (allGranted) {
            try {
                Bitmap bitmap = CommonUtils.captureView(pop.shareLayout);
                ShareUtils.saveBitmapToGallery(pop.getContext(), bitmap);
                pop.hide();
            } catch (Exception exception) {
            }
            return;
        }
        ToastUtils.showToast("缺少相关权限");
    }

    /**
     * Persists a loaded configuration into the "pref" preferences: the raw response is saved and
     * ConfigParser refreshed first, then each section of the data object is parsed into the same
     * editor. Every exit path applies the editor once, so whatever was staged before a failure is
     * still written.
     */
    @Override
    public void onConfigLoaded(ConfigResponse configResponse) {
        Context context = (Context) this.target;
        SharedPreferences.Editor editor = null;
        JSONObject config;
        try {
            editor = DebugLogger.openEditor(context, "pref");
            ConfigParser.saveResponse(configResponse, editor);
            ConfigParser.refresh(context);
            config = (JSONObject) configResponse.data;
            // With no data object, only the saved raw response and the refresh take effect.
            if (config == null) {
                if (editor != null) {
                    try {
                        editor.apply();
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            // Sections are parsed in a fixed order into one editor; a throw in any of them skips
            // the remaining sections and the "1A6" block.
            ConfigParser.parseBase(context, config, editor);
            ConfigParser.parseCommon(config, editor);
            ConfigParser.parseNetwork(config, editor);
            ConfigParser.parseCollect(config, editor);
            ConfigParser.parseCache(config, editor);
            ConfigParser.parseLocate(config, editor);
            ConfigParser.parseReport(config, editor);
            ConfigParser.parseOther(config, editor);
        } catch (Throwable th) {
            // This early return also skips the "1A6" block, but edits staged so far are still
            // applied.
            if (editor != null) {
                try {
                    editor.apply();
                } catch (Throwable th2) {
                }
            }
            return;
        }
        try {
            // getJSONObject throws when the key is missing, and the catch below absorbs that,
            // leaving both the stored flag and extraFeatureEnabled unchanged.
            JSONObject section = config.getJSONObject("1A6");
            if (section != null) {
                boolean enabled = BoolParser.parse(section.optString("ic"), false);
                // The stored preference and the static ConfigParser.extraFeatureEnabled receive
                // the same value, so the in-memory setting matches what is persisted.
                DebugLogger.putBoolean(editor, "1A6", enabled);
                ConfigParser.extraFeatureEnabled = enabled;
            }
        } catch (Throwable th) {
        }
        // apply writes asynchronously, as SharedPreferences.Editor does; a Throwable from it is
        // ignored.
        if (editor != null) {
            try {
                editor.apply();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Cancel handling depends on type: 6 is the coupon payment page, which gets a
     * cancelled-payment toast and is closed; every other type shows a generic cancelled-selection
     * toast.
     */
    @Override
    public void onCancel() {
        switch (this.type) {
            case 6:
                CmToast.showLong((CouponPayActivity) target, "支付已被取消");
                ((CouponPayActivity) target).exitPage();
                break;
            default:
                ToastUtils.showToast("取消选择");
                break;
        }
    }

    /**
     * Handles the start of a master element for the MkvExtractor held as target, resetting or
     * creating the state that the integer and binary handlers below fill in. checkStateNotNull
     * throws before any id is examined if the extractor has no output yet. Ids not listed leave
     * the state untouched.
     */
    public void parseMasterElement(int id, long contentPosition, long contentSize) throws ParserException {
        MkvExtractor extractor = (MkvExtractor) target;
        Assertions.checkStateNotNull(extractor.output);
        // Id 160 clears block-group state so a reference-block flag or discard padding from the
        // previous group cannot carry into the next.
        if (id == 160) {
            extractor.blockHasReferenceBlock = false;
            extractor.blockGroupDiscardPaddingNs = 0L;
        } else if (id == 174) {
            // Id 174 creates a new track with defaults, where -1 marks an unknown dimension,
            // colour value or chromaticity, and makes it current; values set later by
            // parseIntegerElement and parseBinaryElement overwrite them. Channel count 1, sample
            // rate 8000, luminances 1000 and 200, flagDefault true and language "eng" stand when
            // the stream omits those elements.
            MkvTrack track = new MkvTrack();
            track.width = -1;
            track.height = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.flagDefault = true;
            track.language = "eng";
            extractor.currentTrack = track;
        } else if (id != 187) {
            if (id != 19899) {
                if (id != 20533) {
                    if (id != 21968) {
                        if (id != 408125543) {
                            if (id != 475249515) {
                                // Acts only while no seek map has been sent. Without cue seeking,
                                // or with an unknown cue position, the output gets an unseekable
                                // map with the known duration; otherwise seekForCues is set so the
                                // cues can be read before a seek map is sent.
                                if (id == 524531317 && !extractor.sentSeekMap) {
                                    if (!extractor.seekForCuesEnabled || extractor.cuesContentPosition == -1L) {
                                        extractor.output.seekMap(new SeekMap.Unseekable(extractor.durationUs));
                                        extractor.sentSeekMap = true;
                                    } else {
                                        extractor.seekForCues = true;
                                    }
                                }
                            } else {
                                // Fresh lists with initial capacity 4 replace any earlier cue
                                // data; parseIntegerElement appends to them for ids 179 and 241.
                                extractor.cueTimesUs = new LongArray(4);
                                extractor.cueClusterPositions = new LongArray(4);
                            }
                        } else {
                            // Only one segment is accepted: the first sets the content position
                            // and size, and a repeat is allowed only at the same position, e.g.
                            // 4000 then 4000 again; a segment at any other position throws.
                            long segmentPosition = extractor.segmentContentPosition;
                            if (segmentPosition == -1L || segmentPosition == contentPosition) {
                                extractor.segmentContentPosition = contentPosition;
                                extractor.segmentContentSize = contentSize;
                            } else {
                                throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null);
                            }
                        }
                    } else {
                        // Needs a current track and only marks that the track carries colour
                        // information.
                        extractor.requireTrackEntry(id);
                        extractor.currentTrack.hasColorInfo = true;
                    }
                } else {
                    // Needs a current track and marks it as having content encryption.
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.hasContentEncryption = true;
                }
            } else {
                // Id 19899 resets the seek entry to -1 so values from the previous entry are not
                // reused.
                extractor.seekEntryId = -1;
                extractor.seekEntryPosition = -1L;
            }
        } else {
            // Id 187 re-arms the flag, so only the first cluster position of this cue point is
            // recorded by id 241.
            extractor.seenClusterPositionForCuePoint = false;
        }
    }

    /**
     * Applies an integer element to the extractor or its current track. Ids naming a version or
     * algorithm are checked and throw ParserException with the element name and value when
     * unsupported; ids describing a track call requireTrackEntry first; unknown ids are ignored.
     */
    public void parseIntegerElement(int id, long value) throws ParserException {
        MkvExtractor extractor = (MkvExtractor) target;
        // Id 20529 is checked in the final else of this method and must be 0.
        if (id != 20529) {
            if (id == 20530) {
                // Only 1 is accepted for id 20530.
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
                }
                return;
            }
            switch (id) {
                case 131:
                    extractor.requireTrackEntry(id);
                    // Stored as given; in parseBinaryElement a track of type 2 gets flag 1 on
                    // every block.
                    extractor.currentTrack.type = (int) value;
                    return;
                case 136:
                    extractor.requireTrackEntry(id);
                    // Any value except exactly 1, including 2, clears flagDefault.
                    extractor.currentTrack.flagDefault = value == 1L;
                    return;
                case 155:
                    // Cleared again at the start of each block in parseBinaryElement.
                    extractor.blockDurationUs = extractor.scaleTimecodeToUs(value);
                    return;
                case 159:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.channelCount = (int) value;
                    return;
                case 176:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.width = (int) value;
                    return;
                case 179:
                    extractor.requireCues(id);
                    // Each scaled cue time is appended, matching by index the cluster position
                    // added for id 241.
                    extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value));
                    return;
                case 186:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.height = (int) value;
                    return;
                case 215:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.number = (int) value;
                    return;
                case 231:
                    extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value);
                    return;
                case 238:
                    extractor.blockAdditionalId = (int) value;
                    return;
                case 241:
                    // Only the first 241 after a 187 is recorded, so the two cue lists keep one
                    // entry per cue point.
                    if (!extractor.seenClusterPositionForCuePoint) {
                        extractor.requireCues(id);
                        extractor.cueClusterPositions.add(value);
                        extractor.seenClusterPositionForCuePoint = true;
                        return;
                    }
                    return;
                case 251:
                    // The element's presence alone sets the flag; its value is ignored.
                    extractor.blockHasReferenceBlock = true;
                    return;
                case 16871:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.blockAddIdType = (int) value;
                    return;
                case 16980:
                    if (value != 3L) {
                        throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                    }
                    return;
                case 17029:
                    // Id 17029 accepts only 1 or 2, while 16980, 17143, 18401 and 18408 each
                    // accept a single value.
                    if (value < 1L || value > 2L) {
                        throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                    }
                    return;
                case 17143:
                    if (value != 1L) {
                        throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                    }
                    return;
                case 18401:
                    if (value != 5L) {
                        throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                    }
                    return;
                case 18408:
                    if (value != 1L) {
                        throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                    }
                    return;
                case 21420:
                    // Stored relative to the segment content: value 100 with segment content at
                    // 4000 gives 4100.
                    extractor.seekEntryPosition = value + extractor.segmentContentPosition;
                    return;
                case 21432: {
                    // Stream values map to output codes: 0 stays 0, 1 becomes 2, 3 becomes 1 and
                    // 15 becomes 3; any other value keeps the -1 set for id 174.
                    int mode = (int) value;
                    extractor.requireTrackEntry(id);
                    if (mode == 0) {
                        extractor.currentTrack.stereoMode = 0;
                        return;
                    } else if (mode == 1) {
                        extractor.currentTrack.stereoMode = 2;
                        return;
                    } else if (mode == 3) {
                        extractor.currentTrack.stereoMode = 1;
                        return;
                    } else if (mode == 15) {
                        extractor.currentTrack.stereoMode = 3;
                        return;
                    } else {
                        return;
                    }
                }
                case 21680:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.displayWidth = (int) value;
                    return;
                case 21682:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.displayUnit = (int) value;
                    return;
                case 21690:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.displayHeight = (int) value;
                    return;
                case 21930:
                    extractor.requireTrackEntry(id);
                    // As with flagDefault, only exactly 1 sets flagForced.
                    extractor.currentTrack.flagForced = value == 1L;
                    return;
                case 21998:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.maxBlockAdditionId = (int) value;
                    return;
                case 22186:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.codecDelayNs = value;
                    return;
                case 22203:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.seekPreRollNs = value;
                    return;
                case 25188:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.audioBitDepth = (int) value;
                    return;
                case 30114:
                    extractor.blockGroupDiscardPaddingNs = value;
                    return;
                case 30321: {
                    extractor.requireTrackEntry(id);
                    int projection = (int) value;
                    // Values 0 to 3 are copied unchanged; anything else keeps -1.
                    if (projection == 0) {
                        extractor.currentTrack.projectionType = 0;
                        return;
                    } else if (projection == 1) {
                        extractor.currentTrack.projectionType = 1;
                        return;
                    } else if (projection == 2) {
                        extractor.currentTrack.projectionType = 2;
                        return;
                    } else if (projection == 3) {
                        extractor.currentTrack.projectionType = 3;
                        return;
                    } else {
                        return;
                    }
                }
                case 2352003:
                    extractor.requireTrackEntry(id);
                    extractor.currentTrack.defaultSampleDurationNs = (int) value;
                    return;
                case 2807729:
                    // Stored raw as timecodeScale.
                    extractor.timecodeScale = value;
                    return;
                default:
                    // Ids outside the outer switch fall through to this one, which covers colour
                    // range, transfer, primaries and luminance.
                    switch (id) {
                        case 21945: {
                            extractor.requireTrackEntry(id);
                            int range = (int) value;
                            // Range 1 becomes 2 and range 2 becomes 1; other values keep -1.
                            if (range != 1) {
                                if (range == 2) {
                                    extractor.currentTrack.colorRange = 1;
                                    return;
                                }
                                return;
                            }
                            extractor.currentTrack.colorRange = 2;
                            return;
                        }
                        case 21946: {
                            extractor.requireTrackEntry(id);
                            // ColorInfo returns -1 for values it cannot map, which leaves the
                            // track's default in place.
                            int transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                            if (transfer != -1) {
                                extractor.currentTrack.colorTransfer = transfer;
                                return;
                            }
                            return;
                        }
                        case 21947: {
                            extractor.requireTrackEntry(id);
                            // hasColorInfo is set before mapping, so even an unmapped value marks
                            // the track.
                            extractor.currentTrack.hasColorInfo = true;
                            int colorSpace = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                            if (colorSpace != -1) {
                                extractor.currentTrack.colorSpace = colorSpace;
                                return;
                            }
                            return;
                        }
                        case 21948:
                            extractor.requireTrackEntry(id);
                            extractor.currentTrack.maxContentLuminance = (int) value;
                            return;
                        case 21949:
                            extractor.requireTrackEntry(id);
                            extractor.currentTrack.maxFrameAverageLuminance = (int) value;
                            return;
                        default:
                            return;
                    }
            }
        } else if (value != 0L) {
            throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    /**
     * Reads a binary element's payload. Ids 161 and 163 carry blocks of samples, decoded in stages
     * kept in blockState: 0 reads the track number, 1 reads timecode, flags and lacing into
     * blockSampleSizes, 2 writes the samples. The state lives on the extractor, so a later call
     * for the same element skips stages already done. Other ids copy the payload into the current
     * track or seek entry, skip it, or throw.
     */
    public void parseBinaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
        MkvExtractor extractor = (MkvExtractor) target;
        SparseArray tracks = extractor.tracks;
        // Offset in scratch just past the timecode (2 bytes), the flags and the sample count; the
        // Xiph and EBML loops read size bytes from here and advance it.
        int headerSize = 4;
        if (id == 161 || id == 163) {
            int state = extractor.blockState;
            BitReader scratch = extractor.scratch;
            if (state == 0) {
                VarintDecoder varintDecoder = extractor.varintDecoder;
                // Read with a maximum length of 8; the byte length is kept because all size
                // arithmetic below subtracts it from contentSize.
                extractor.blockTrackNumber = (int) varintDecoder.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintDecoder.lastLength;
                extractor.blockDurationUs = -9223372036854775807L;
                extractor.blockState = 1;
                scratch.reset(0);
            }
            // With no track of that number, the block's remaining bytes, contentSize minus the
            // track-number bytes already read, are skipped and the state is reset.
            MkvTrack track = (MkvTrack) tracks.get(extractor.blockTrackNumber);
            if (track != null) {
                // fails fast when the track has no output yet
                track.trackOutput.getClass();
                if (extractor.blockState == 1) {
                    extractor.readScratch(input, 3);
                    // Bits 1 and 2 of the flags byte choose the lacing: 0 none, 1 Xiph, 2 fixed
                    // size, 3 EBML; flags 0x06, for example, gives 3.
                    int lacing = (scratch.data[2] & 6) >> 1;
                    if (lacing == 0) {
                        extractor.blockSampleCount = 1;
                        int[] sizes = extractor.blockSampleSizes;
                        if (sizes == null) {
                            sizes = new int[1];
                        } else if (sizes.length < 1) {
                            sizes = new int[Math.max(sizes.length * 2, 1)];
                        }
                        extractor.blockSampleSizes = sizes;
                        // One sample fills the block: contentSize 500 with a 1-byte track number
                        // gives 500 - 1 - 3 = 496 bytes.
                        sizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
                    } else {
                        extractor.readScratch(input, 4);
                        // Byte 3 holds the count minus one, so 0 means 1 sample and 255 means 256.
                        int sampleCount = (scratch.data[3] & 0xff) + 1;
                        extractor.blockSampleCount = sampleCount;
                        int[] sizes = extractor.blockSampleSizes;
                        // The size array only grows, to at least twice its length, and is reused
                        // across blocks, so entries beyond blockSampleCount hold leftover values.
                        if (sizes == null) {
                            sizes = new int[sampleCount];
                        } else if (sizes.length < sampleCount) {
                            sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                        }
                        extractor.blockSampleSizes = sizes;
                        if (lacing == 2) {
                            // fixed-size lacing
                            int totalSize = contentSize - extractor.blockTrackNumberLength - 4;
                            // Each sample gets an equal share and any remainder is dropped:
                            // contentSize 100, a 1-byte track number and 4 samples give 95 / 4 =
                            // 23 each.
                            int count = extractor.blockSampleCount;
                            Arrays.fill(sizes, 0, count, totalSize / count);
                        } else if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                            int sampleIndex = 0;
                            // Xiph example: size bytes 255, 255, 10 give a sample of 520; every
                            // sample but the last is read this way, and the last takes what
                            // remains of the block.
                            int totalSize = 0;
                            int lastIndex;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextOffset = headerSize + 1;
                                    extractor.readScratch(input, nextOffset);
                                    int sizeByte = scratch.data[headerSize] & 0xff;
                                    int sampleSize = extractor.blockSampleSizes[sampleIndex] += sizeByte;
                                    headerSize = nextOffset;
                                    if (sizeByte != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        break;
                                    }
                                }
                            }
                            // The last sample takes what is left after the track number, header
                            // and earlier samples, e.g. 1000 - 1 - 6 - 600 = 393.
                            extractor.blockSampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        } else if (lacing == 3) {
                            // EBML lacing: the first size is a varint, the others are signed differences
                            int sampleIndex = 0;
                            // EBML example: the first size is an unsigned varint; for a later
                            // one-byte varint 63 is subtracted, so byte 0xBF, which is 63 once its
                            // marker bit is cleared, means a difference of 0 and repeats the
                            // previous size.
                            int totalSize = 0;
                            int lastIndex;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0;
                                int readEnd = headerSize + 1;
                                extractor.readScratch(input, readEnd);
                                // A zero byte has no marker bit in any of its eight positions, so
                                // the varint length cannot be found.
                                if (scratch.data[headerSize] == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                                }
                                int lengthIndex = 0;
                                long readValue;
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        readValue = 0L;
                                        headerSize = readEnd;
                                        break;
                                    }
                                    // The first set bit from the top gives the varint length: the
                                    // top bit means 1 byte, the next one 2 bytes, and so on.
                                    int lengthMask = 1 << 7 - lengthIndex;
                                    if ((scratch.data[headerSize] & lengthMask) == 0) {
                                        lengthIndex++;
                                        continue;
                                    }
                                    int varintEnd = readEnd + lengthIndex;
                                    extractor.readScratch(input, varintEnd);
                                    // The marker bit is cleared and the following bytes are
                                    // shifted in, most significant first.
                                    readValue = scratch.data[headerSize] & 0xff & ~lengthMask;
                                    for (; readEnd < varintEnd; readEnd++) {
                                        readValue = readValue << 8 | scratch.data[readEnd] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        // For an n-byte difference the bias is 2^(7n-1) - 1, which
                                        // centres the unsigned value on zero.
                                        readValue -= (1L << lengthIndex * 7 + 6) - 1L;
                                    }
                                    headerSize = varintEnd;
                                    break;
                                }
                                // A size outside int range would break the arithmetic that
                                // follows, so it is rejected.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                                }
                                int sampleSize = (int) readValue;
                                int[] sampleSizes = extractor.blockSampleSizes;
                                // Differences add to the previous sample's size, e.g. 300 followed
                                // by a difference of -20 gives 280.
                                if (sampleIndex != 0) {
                                    sampleSize += sampleSizes[sampleIndex - 1];
                                }
                                sampleSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                            }
                            extractor.blockSampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            throw ParserException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                        }
                    }
                    byte[] data = scratch.data;
                    // The timecode is a signed 16-bit offset because data[0] keeps its sign when
                    // shifted, so bytes 0xFF 0xFE give -2; it is scaled and added to the cluster
                    // timecode.
                    int timecode = data[1] & 0xff | data[0] << 8;
                    long clusterTimecodeUs = extractor.clusterTimecodeUs;
                    extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                    // Flag 1 goes to every block of a type-2 track, or to a 163 block whose flags
                    // byte has its top bit set; everything else gets 0.
                    extractor.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                    extractor.blockState = 2;
                    extractor.blockSampleIndex = 0;
                }
                // For 163 each sample is written and committed at once, later samples offset by
                // index times defaultSampleDurationNs in microseconds: sample 2 at 20,000,000 ns
                // gets blockTimeUs + 40,000.
                if (id == 163) {
                    while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                        int written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], false);
                        long blockTimeUs = extractor.blockTimeUs;
                        extractor.commitSampleToOutput(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, extractor.blockFlags, written, 0);
                        extractor.blockSampleIndex++;
                    }
                    // Back to state 0 so the next block starts by reading its track number.
                    extractor.blockState = 0;
                    return;
                }
                // For 161 the samples are written but not committed here, each written size
                // replaces the laced size in blockSampleSizes, and blockState stays 2.
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    int[] sampleSizes = extractor.blockSampleSizes;
                    int sampleIndex = extractor.blockSampleIndex;
                    sampleSizes[sampleIndex] = extractor.writeSampleData(input, track, sampleSizes[sampleIndex], true);
                    extractor.blockSampleIndex++;
                }
                return;
            }
            input.skipFully(contentSize - extractor.blockTrackNumberLength);
            extractor.blockState = 0;
        } else if (id == 165) {
            // Acted on only while a block's samples are being handled, which is state 2.
            if (extractor.blockState == 2) {
                MkvTrack track = (MkvTrack) tracks.get(extractor.blockTrackNumber);
                // Kept only for additional id 4 on a "V_VP9" track, in blockAdditionalData sized
                // to the payload; any other payload is skipped.
                if (extractor.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                    BitReader additionalData = extractor.blockAdditionalData;
                    additionalData.reset(contentSize);
                    input.readFully(additionalData.data, 0, contentSize, false);
                } else {
                    input.skipFully(contentSize);
                }
            }
        } else if (id == 16877) {
            extractor.requireTrackEntry(id);
            MkvTrack track = extractor.currentTrack;
            int idType = track.blockAddIdType;
            // Extra data is kept only for these two blockAddIdType values, which id 16871 sets;
            // other types skip the payload.
            if (idType != 1685485123 && idType != 1685480259) {
                input.skipFully(contentSize);
            } else {
                input.readFully(track.blockAddIdExtraData = new byte[contentSize], 0, contentSize, false);
            }
        } else if (id == 16981) {
            extractor.requireTrackEntry(id);
            // The whole payload becomes the current track's sampleStrippedBytes.
            input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize, false);
        } else if (id == 18402) {
            // The payload is consumed before requireTrackEntry is called.
            byte[] keyId = new byte[contentSize];
            input.readFully(keyId, 0, contentSize, false);
            extractor.requireTrackEntry(id);
            // The key id is wrapped in CryptoData with the constant arguments shown and attached
            // to the current track only.
            extractor.currentTrack.cryptoData = new TrackOutput.CryptoData(1, keyId, 0, 0);
        } else if (id == 21419) {
            BitReader idBytes = extractor.seekEntryIdBytes;
            // An id longer than 4 bytes does not fit the 4-byte buffer and is rejected.
            if (contentSize < 0 || contentSize > 4) {
                throw ParserException.createForMalformedContainer("Invalid SeekID size: " + contentSize, null);
            }
            Arrays.fill(idBytes.data, (byte) 0);
            // The id is right-aligned in a zeroed 4-byte buffer and read as an unsigned big-endian
            // int, so bytes 0x12 0x34 give 0x00001234, which is 4660.
            input.readFully(idBytes.data, 4 - contentSize, contentSize, false);
            idBytes.setPosition(0);
            extractor.seekEntryId = (int) idBytes.readUnsignedInt();
        } else if (id == 25506) {
            extractor.requireTrackEntry(id);
            // codecPrivate and projectionData are each copied whole into a new array of the
            // payload size.
            input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize, false);
        } else if (id == 30322) {
            extractor.requireTrackEntry(id);
            input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize, false);
        } else {
            // Binary ids not handled above throw, whereas unknown integer ids are ignored.
            throw ParserException.createForMalformedContainer("Unexpected id: " + id, null);
        }
    }
}
