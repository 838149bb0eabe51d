/*
 * A Runnable that does one of several separate jobs, picked by a fixed type code. It works on
 * three untyped slots, owner, data and extra, whose meaning depends on that code. Types 0 and 1
 * paint page headers from color beans. Type 3 downloads a custom map style. Type 4 turns a touch
 * into a map location. Type 5 runs a Callable and posts its result to a Handler. Type 6 parses a
 * response body. Type 7 drives a header fling frame by frame. Types 8, 9 and others rebuild a row
 * of goods cards. Each case casts the slots without checks, so callers must fill them with the
 * matching classes.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.HomeColorBean;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.badge.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;

import animation.ActionTask;
import recycler.adapter.MultiTypeAdapter;
import behavior.HeaderFlingBehavior;
import app.map.BaseTileRequest;
import app.map.ErrorLog;
import app.map.GestureHandler;
import app.map.LogUtil;
import app.map.MapRequest;
import map.ScreenLocationCallback;
import map.StyleCallback;
import map.StyleResult;
import app.map.TileException;
import parser.ParseCallback;
import parser.ResponseParser;
import consumer.ResultConsumer;
import java.util.concurrent.Callable;
import display.DensityUtils;

import java.util.List;

public final class HomeUpdateTask implements Runnable {
    /**
     * Fixed at construction. owner, data and extra stay public and mutable, and their classes must
     * match this code.
     */
    public final int type;
    public Object owner;
    public Object data;
    public Object extra;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                HomeFragment homeXFragment = (HomeFragment) this.owner;
                // data styles the background and top image. extra styles the tabs.
                // Color.parseColor accepts forms such as "#FF5500" and throws
                // IllegalArgumentException on other strings.
                HomeColorBean itemBeanX = (HomeColorBean) this.data;
                if (itemBeanX != null) {
                    if (!TextUtils.isEmpty(itemBeanX.color)) {
                        homeXFragment.bgLayout.setBackgroundColor(Color.parseColor(itemBeanX.color));
                    }
                    // This runs whenever the bean exists, even without a color. The image is
                    // loaded or cleared according to img.
                    ImageLoader.loadOrClearImage(homeXFragment.topImage, itemBeanX.img);
                }
                HomeColorBean itemBeanX2 = (HomeColorBean) this.extra;
                if (itemBeanX2 != null && !TextUtils.isEmpty(itemBeanX2.color)) {
                    // One color from extra is used for the selected text, the unselected text and
                    // the indicator, so selected and unselected tabs look alike.
                    homeXFragment.tabLayout.setTextSelectColor(Color.parseColor(itemBeanX2.color));
                    homeXFragment.tabLayout.setTextUnselectColor(Color.parseColor(itemBeanX2.color));
                    homeXFragment.tabLayout.setIndicatorColor(Color.parseColor(itemBeanX2.color));
                    return;
                }
                return;
            }
            case 1: {
                HomeColorBean itemBeanX = (HomeColorBean) this.data;
                if (itemBeanX != null) {
                    if (!TextUtils.isEmpty(itemBeanX.color)) {
                        // For type 1, owner is a tabs-page fragment rather than HomeFragment. Only
                        // its background and top image are styled.
                        com.daltaro.guoling.main.page_home.home.z_tow_home.HomeTabsFragment homeTabsFragment = (com.daltaro.guoling.main.page_home.home.z_tow_home.HomeTabsFragment) this.owner;
                        homeTabsFragment.background.setBackgroundColor(Color.parseColor(itemBeanX.color));
                    }
                    ImageLoader.loadOrClearImage(((com.daltaro.guoling.main.page_home.home.z_tow_home.HomeTabsFragment) this.owner).topImage, itemBeanX.img);
                }
                itemBeanX = (HomeColorBean) this.extra;
                if (itemBeanX != null && !TextUtils.isEmpty(itemBeanX.color)) {
                    return;
                }
                return;
            }
            case 2: {
                // data is the handler and owner is the target. extra must hold a String or null,
                // or the cast throws ClassCastException. A null handler makes the task do nothing.
                com.unionpay.h_2 payHandler = (com.unionpay.h_2) this.data;
                if (payHandler != null) {
                    payHandler.a((String) this.extra, (com.unionpay.e_2) this.owner);
                    return;
                }
                return;
            }
            case 3: {
                try {
                    // extra is normally the MapRequest made by the four-argument style
                    // constructor. Without params, no request is sent and the result is null.
                    BaseTileRequest mapRequest = (MapRequest) this.extra;
                    if (mapRequest != null) {
                        Object result;
                        if (mapRequest.params != null) {
                            try {
                                result = mapRequest.request();
                            } catch (TileException e) {
                                ErrorLog.log(e);
                                // A TileException is logged here, rethrown, and logged again by
                                // the outer catch. Any other exception only makes the result null.
                                throw e;
                            } catch (Exception e) {
                                ErrorLog.log(e);
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                        StyleResult styleResult = (StyleResult) result;
                        // The callback runs only when both the result and its styleData exist. The
                        // style id from data is stamped onto the result first.
                        if (styleResult != null && styleResult.styleData != null) {
                            styleResult.styleId = (String) this.data;
                            ((StyleCallback) this.owner).onCallback(styleResult);
                        }
                    }
                } catch (Throwable th) {
                    LogUtil.error("CustomStyleTask", "download customStyle", th);
                }
                return;
            }
            case 4: {
                try {
                    List lockList = (List) this.data;
                    // The list in data serves as the lock. Other code that locks the same list
                    // cannot overlap with this conversion.
                    synchronized (lockList) {
                        GestureHandler gestureHandler = (GestureHandler) this.owner;
                        // The touch coordinates are cut to whole pixels, so x 120.7 becomes 120.
                        // This task is passed to ScreenLocationCallback, which therefore has
                        // access to owner, data and extra.
                        Point point = new Point((int) ((MotionEvent) this.extra).getX(), (int) ((MotionEvent) this.extra).getY());
                        gestureHandler.map.delegate.projection.fromScreenLocation(point, new ScreenLocationCallback(this));
                    }
                } catch (Throwable th) {
                    ErrorLog.log(th);
                }
                return;
            }
            case 5: {
                Object result = null;
                try {
                    // If the Callable throws, the exception is dropped and null is still posted.
                    // The consumer therefore gets a null result both on failure and when call
                    // returns null.
                    result = ((Callable) this.data).call();
                } catch (Exception unused) {
                }
                ((Handler) this.owner).post(new ActionTask((ResultConsumer) this.extra, 19, result, false));
                return;
            }
            case 6: {
                ParseCallback callback = (ParseCallback) this.owner;
                try {
                    String body = (String) this.data;
                    String className = (String) this.extra;
                    // extra names the class to parse into. If ResponseParser or onSuccess itself
                    // throws, onError is called.
                    callback.onSuccess(ResponseParser.parse(body, className));
                    return;
                } catch (Exception e) {
                    callback.onError(e);
                    return;
                }
            }
            case 7: {
                View endChild = (View) this.extra;
                if (endChild == null) {
                    return;
                }
                HeaderFlingBehavior scrollingChildBehavior = (HeaderFlingBehavior) this.owner;
                if (scrollingChildBehavior.scroller == null) {
                    return;
                }
                // Each frame moves the header to the scroller's current Y with no bounds, because
                // the limits are Integer.MIN_VALUE and Integer.MAX_VALUE. The task then reposts
                // itself for the next animation frame. Once computeScrollOffset returns false, the
                // loop ends in onFlingFinished.
                if (scrollingChildBehavior.scroller.computeScrollOffset()) {
                    scrollingChildBehavior.setHeaderOffset((CoordinatorLayout) this.data, endChild, scrollingChildBehavior.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                    endChild.postOnAnimation(this);
                    return;
                }
                // When the fling ends, the child is assumed to be an AppBarLayout; other types throw
                // ClassCastException.
                AppBarLayout abl2 = (AppBarLayout) endChild;
                scrollingChildBehavior.onFlingFinished((CoordinatorLayout) this.data, abl2);
                return;
            }
            case 8: {
                // Shared layout for types 8 and 9 and the default: the row is cleared, then one
                // card is inflated for each HomeXGoods in extra. Types 8, 9 and the default pass
                // click codes 16, 18 and 20 respectively.
                LinearLayout linearLayout = (LinearLayout) this.data;
                linearLayout.removeAllViews();
                int i = 0;
                while (true) {
                    if (i >= ((List) this.extra).size()) {
                        return;
                    }
                    int width = linearLayout.getWidth();
                    BaseQuickAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                    // Three cards share the row's width less 30 dp. Example: a 1080 px row at
                    // density 3 gives (1080 - 90) / 3 = 330 px per card, and with the 15 px right
                    // margins, three cards use 1035 px. Width is read when the task runs, so a row
                    // not yet laid out gives 0 and a negative len.
                    int len = (width - DensityUtils.dpToPx(multiTypeAdapter.getContext(), 30)) / 3;
                    // The same width and the 5 dp right margin are applied to both the child and
                    // its inner root.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(len, ViewGroup.LayoutParams.MATCH_PARENT);
                    param.rightMargin = DensityUtils.dpToPx(multiTypeAdapter.getContext(), 5);
                    final HomeXGoods homeXGoods = (HomeXGoods) ((List) this.extra).get(i);
                    final View childAt = View.inflate(multiTypeAdapter.getContext(), R.layout.re_home_mini_item, null);
                    final LinearLayout rcoRoot = (LinearLayout) childAt.findViewById(R.id.re_rco_root);
                    final ImageView rcoImg = (ImageView) childAt.findViewById(R.id.re_rco_img);
                    final TextView rcoName = (TextView) childAt.findViewById(R.id.re_rco_name);
                    final TextView rcoDes = (TextView) childAt.findViewById(R.id.re_rco_des);
                    final TextView rcoPrice = (TextView) childAt.findViewById(R.id.re_rco_price);
                    final TextView rcoPrice0 = (TextView) childAt.findViewById(R.id.re_rco_price_0);
                    rcoRoot.setOnClickListener(new ActionClickListener(multiTypeAdapter, 16, homeXGoods));
                    int x = DensityUtils.dpToPx(multiTypeAdapter.getContext(), 5);
                    ViewGroup.LayoutParams layoutParams = rcoRoot.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        marginParams.width = len;
                        // Here the inner root's existing params are also forced to fill the
                        // parent's height.
                        marginParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        marginParams.rightMargin = x;
                        rcoRoot.setLayoutParams(marginParams);
                    } else {
                        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(len, ViewGroup.LayoutParams.MATCH_PARENT);
                        marginParams.rightMargin = x;
                        rcoRoot.setLayoutParams(marginParams);
                    }
                    ImageLoader.loadImageWithDefault(rcoImg, homeXGoods.getImg());
                    rcoName.setText(homeXGoods.name);
                    rcoDes.setText(homeXGoods.specification);
                    // Shown once for all three price lines: showPrice fills both price views from
                    // the goods item.
                    DensityUtils.showPrice(homeXGoods, rcoPrice, rcoPrice0);
                    // Only type 8 passes explicit params to addView. Types 9 and the default add
                    // the card with the row's default params, so only the inner root gets the
                    // computed width.
                    linearLayout.addView(childAt, param);
                    ++i;
                }
            }
            case 9: {
                LinearLayout linearLayout = (LinearLayout) this.data;
                linearLayout.removeAllViews();
                int i = 0;
                while (true) {
                    if (i >= ((List) this.extra).size()) {
                        return;
                    }

                    int width = linearLayout.getWidth();
                    BaseQuickAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                    int len = ((width - DisplayUtil.dp2px(multiTypeAdapter.getContext(), 30)) / 3);
                    HomeXGoods homeXGoods = (HomeXGoods) ((List) this.extra).get(i);
                    View view = View.inflate(multiTypeAdapter.getContext(), R.layout.re_home_mini_item, null);
                    LinearLayout rcoRoot = view.findViewById(R.id.re_rco_root);
                    ImageView rcoImg = view.findViewById(R.id.re_rco_img);
                    TextView rcoName = view.findViewById(R.id.re_rco_name);
                    TextView rcoDes = view.findViewById(R.id.re_rco_des);
                    TextView rcoPrice = view.findViewById(R.id.re_rco_price);
                    TextView rcoPrice0 = view.findViewById(R.id.re_rco_price_0);
                    rcoRoot.setOnClickListener(new ActionClickListener(multiTypeAdapter, 18, homeXGoods));
                    int margin = DisplayUtil.dp2px(multiTypeAdapter.getContext(), 5);
                    ViewGroup.LayoutParams layoutParams = rcoRoot.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        // Unlike type 8, existing params keep their own height here. Only the
                        // width and the right margin change.
                        params.width = len;
                        params.rightMargin = margin;
                        rcoRoot.setLayoutParams(params);
                    } else {
                        // Here height follows content, unlike case 8, which fills the parent.
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(len, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = margin;
                        rcoRoot.setLayoutParams(params);
                    }
                    ImageLoader.loadImageWithDefault(rcoImg, homeXGoods.getImg());
                    rcoName.setText(homeXGoods.name);
                    rcoDes.setText(homeXGoods.specification);
                    DensityUtils.showPrice(homeXGoods, rcoPrice, rcoPrice0);
                    linearLayout.addView(view);
                    ++i;
                }
            }
            default: {
                LinearLayout linearLayout = (LinearLayout) this.data;
                linearLayout.removeAllViews();
                int i = 0;
                while (true) {
                    if (i >= ((List) this.extra).size()) {
                        return;
                    }

                    int width = linearLayout.getWidth();
                    BaseQuickAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                    int len = ((width - DisplayUtil.dp2px(multiTypeAdapter.getContext(), 30)) / 3);
                    HomeXGoods homeXGoods = (HomeXGoods) ((List) this.extra).get(i);
                    View view = View.inflate(multiTypeAdapter.getContext(), R.layout.re_home_mini_item, null);
                    LinearLayout rcoRoot = view.findViewById(R.id.re_rco_root);
                    ImageView rcoImg = view.findViewById(R.id.re_rco_img);
                    TextView rcoName = view.findViewById(R.id.re_rco_name);
                    TextView rcoDes = view.findViewById(R.id.re_rco_des);
                    TextView rcoPrice = view.findViewById(R.id.re_rco_price);
                    TextView rcoPrice0 = view.findViewById(R.id.re_rco_price_0);
                    // Every type code other than 0 through 9 ends up here, including codes that
                    // are never set in the shown code.
                    rcoRoot.setOnClickListener(new ActionClickListener(multiTypeAdapter, 20, homeXGoods));
                    int margin = DisplayUtil.dp2px(multiTypeAdapter.getContext(), 5);
                    ViewGroup.LayoutParams layoutParams = rcoRoot.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        params.width = len;
                        params.rightMargin = margin;
                        rcoRoot.setLayoutParams(params);
                    } else {
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(len, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = margin;
                        rcoRoot.setLayoutParams(params);
                    }
                    ImageLoader.loadImageWithDefault(rcoImg, homeXGoods.getImg());
                    rcoName.setText(homeXGoods.name);
                    rcoDes.setText(homeXGoods.specification);
                    DensityUtils.showPrice(homeXGoods, rcoPrice, rcoPrice0);
                    linearLayout.addView(view);
                    ++i;
                }
            }
        }
    }

    /**
     * The argument order here is data, extra, owner, type, which differs from the other
     * four-argument constructor. extra must be a String.
     */
    public HomeUpdateTask(final Object data, final String extra, final Object owner, int type) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Sets type 5 and leaves all three slots null. owner, data and extra must be assigned before
     * run, since type 5 casts and uses them.
     */
    public HomeUpdateTask() {
        this.type = 5;
    }

    public HomeUpdateTask(final Object owner, int type, final Object data, final Object extra) {
        this.type = type;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    public HomeUpdateTask(final Context context, final StyleCallback callback, final String styleKey, final String styleId) {
        this.type = 3;
        this.owner = callback;
        this.data = styleId;
        // In a new object extra is still null at this point. So a MapRequest for styleKey is
        // always created, with caching turned off, and stored for run.
        MapRequest request = (MapRequest) this.extra;
        if (request == null) {
            request = new MapRequest(context, styleKey);
            request.requestKey = styleKey;
            request.cacheEnabled = false;
            this.extra = request;
        }
    }
}
