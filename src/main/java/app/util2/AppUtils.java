/*
 * Turns link values from banners, home items and deep links into screen launches. openLinkByType
 * drops empty links, then asks handleNativeLink to open the url as a phone number, a goods page,
 * an app route or a wrapped web url. Only when that returns 0 does it open the in-app web page.
 * Routes are matched by isRoute on the part after '#' with the query removed, and query values
 * come from routeParam and routeInt. Every launch goes through start or EditTextUtil.startActivity
 * with the caller's context.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.chinese_herb.ChineseHerbActivity;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.ApparActivity;
import com.daltaro.guoling.main.page_home.show_goods.ShowGoodsActivity;
import com.daltaro.guoling.main.page_home.diy_room.DiyListActivity;
import com.daltaro.guoling.main.page_home.prom.NewPromActivity;
import com.daltaro.guoling.main.page_home.combination.ComActivity;
import com.daltaro.guoling.main.page_home.exchange.ExcListActivity;
import com.daltaro.guoling.main.page_home.fanli_list.FanliListActivity;
import com.daltaro.guoling.main.page_home.new_person.NewPersActivity;
import com.daltaro.guoling.main.page_home.wheel.WheelStartActivity;
import com.daltaro.guoling.main.page_home.zone_all.ZoneAllActivity;
import com.daltaro.guoling.main.page_min.coupon_shop.CouponShopActivity;
import com.daltaro.guoling.main.page_min.duihuan_coupon.DuihuanCouponActivity;
import com.daltaro.guoling.main.page_min.duihuan_pack.ReadPackActivity;
import com.daltaro.guoling.main.page_min.duihuan_pack.RecPackActivity;
import com.daltaro.guoling.main.page_min.red_lucky.ElneTraActivity;
import com.daltaro.guoling.main.page_home.zone_all.ZoneApartActivity;
import com.daltaro.guoling.main.page_min.coupon_order.CouponOrderActivity;
import com.daltaro.guoling.main.page_min.win_list.WinListActivity;
import com.daltaro.guoling.module.columnbrand.BrandAreaActivity;
import com.daltaro.guoling.module.columnclinic.ClinicAreaActivity;
import com.daltaro.guoling.module.activits.DiscountActivity;
import com.daltaro.guoling.module.activits.ExplosiveGoldActivity;
import com.daltaro.guoling.module.activits.LadderActivity;
import com.daltaro.guoling.module.activits.PromotionsAreaActivity;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.module.coupon.CouponActivity;
import com.daltaro.guoling.module.Join.JoinActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.relation.RelationDetailActivity;
import com.daltaro.guoling.web.CommonWebActivity;

import util.EditTextUtil;

/**
 * Opens the links that home cells, banners, pushes and web pages carry, and shows or hides the
 * soft keyboard.
 * A link is a target type plus a url; type 0 or an empty url means "no link". Type 5 is an app
 * route such as "/groupZone" or "/nativeApp/web?url=...". A goods route ("goodDetail?id=N") opens
 * the goods page; "/giftRecords", "/groupZone" and "/combZone" open the win list and the zones;
 * "/specialDistrictList?id=N" (the special district N), "/newPromotion", "/couponPackageOrder",
 * "/ladder", "/discount", "/promotionsArea?type=T" (T "discountNormal" or another),
 * "/explosiveGold", "/coupon" and "/seckill" open those promotion screens; a "nativeApp/web" route
 * opens the url it carries; every other link opens in the in-app web page.
 * Goods areas: /brandArea, /chineseHerb, /apparatus, /showGoods, /clinicArea, /relationDetail?activitId=N&name=...
 * Live, study, VIP: "/liveList", "/videoList", "/study", "/vipList", "/vipRight" open their screens.
 * Promotion landing screens: one route each, named after the screen (/combination, /zoneAll?sonId=N, /redLucky ...).
 */
public class AppUtils {

    /**
     * Prefix of the wrapped web route; everything after it is opened as the target url.
     */
    private static final String WEB_ROUTE = "/nativeApp/web?url=";
    /**
     * Marks a goods link anywhere in the url; the id is the run of digits that follows it.
     */
    private static final String GOODS_ROUTE = "goodDetail?id=";

    /**
     * Every nonzero type takes the same path, so the type only decides whether a link exists and
     * the url alone picks the screen.
     */
    public static void openLinkByType(Context context, int type, String url) {
        if (context == null || type == 0 || TextUtils.isEmpty(url)) {
            return;
        }
        // A url that is not opened natively, including a route that matches nothing, falls through
        // to the web page.
        if (handleNativeLink(context, url) > 0) {
            return;
        }
        CommonWebActivity.openUrl(context, url);
    }

    /**
     * Opens url natively when it is a goods route, a promotion route, a "nativeApp/web" route or a
     * phone number.
     * Returns 0 when the url is left to the web view, 1 when it was opened here.
     */
    public static int handleNativeLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return 0;
        }
        if (url.startsWith("tel:")) {
            // Hands tel: urls to the system as an ACTION_VIEW intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            start(context, intent);
            return 1;
        }
        // The goods check runs before the route checks, so a goods id found anywhere in a url
        // wins.
        int goods = url.indexOf(GOODS_ROUTE);
        if (goods >= 0) {
            String id = url.substring(goods + GOODS_ROUTE.length());
            int end = 0;
            // Takes only the leading digits: "goodDetail?id=42&from=home" gives 42; with no digits
            // the url goes on to the route checks.
            while (end < id.length() && Character.isDigit(id.charAt(end))) {
                end++;
            }
            if (end > 0) {
                GoodsDetailActivity.start(context, Integer.parseInt(id.substring(0, end)));
                return 1;
            }
        }
        // the promotion screens of the app routes that the app's own code names
        if (url.endsWith("/giftRecords")) {
            EditTextUtil.startActivity(context, WinListActivity.class);
            return 1;
        }
        // Both zone routes open one screen, told apart by the last path segment stored in url and
        // by a title chosen from the route.
        if (url.endsWith("/groupZone") || url.endsWith("/combZone")) {
            ZoneTitleBean zone = new ZoneTitleBean();
            // Keeps everything after the last '/': ".../groupZone" gives "groupZone".
            zone.url = url.substring(url.lastIndexOf('/') + 1);
            zone.title = url.endsWith("/groupZone") ? "拼团专区" : "组合购专区";
            ZoneApartActivity.start(context, zone);
            return 1;
        }
        // routes of the promotion screens
        if (isRoute(url, "/specialDistrictList")) {
            PostDiy postDiy = new PostDiy();
            // A missing or non-numeric id gives 0.
            postDiy.specialDistrictId = routeInt(url, "id");
            // The id travels inside a PostDiy extra named "postDiy".
            Intent intent = new Intent(context, DiyListActivity.class).putExtra("postDiy", postDiy);
            start(context, intent);
            return 1;
        }
        if (isRoute(url, "/newPromotion")) {
            EditTextUtil.startActivity(context, NewPromActivity.class);
            return 1;
        }
        if (isRoute(url, "/couponPackageOrder")) {
            EditTextUtil.startActivity(context, CouponOrderActivity.class);
            return 1;
        }
        if (isRoute(url, "/ladder")) {
            EditTextUtil.startActivity(context, LadderActivity.class);
            return 1;
        }
        if (isRoute(url, "/discount")) {
            EditTextUtil.startActivity(context, DiscountActivity.class);
            return 1;
        }
        if (isRoute(url, "/promotionsArea")) {
            // The type value is passed on as it is, and a missing one gives "".
            PromotionsAreaActivity.start(context, routeParam(url, "type"));
            return 1;
        }
        if (isRoute(url, "/explosiveGold")) {
            EditTextUtil.startActivity(context, ExplosiveGoldActivity.class);
            return 1;
        }
        // Matching is by suffix, so "/coupon" does not catch "/couponShop" or
        // "/couponPackageOrder", which are checked under their own paths.
        if (isRoute(url, "/coupon")) {
            CouponActivity.start(context);
            return 1;
        }
        if (isRoute(url, "/seckill")) {
            SeckillActivity.start(context);
            return 1;
        }

        if (isRoute(url, "/combination")) {
            EditTextUtil.startActivity(context, ComActivity.class);
            return 1;
        }
        if (isRoute(url, "/exchange")) {
            EditTextUtil.startActivity(context, ExcListActivity.class);
            return 1;
        }
        if (isRoute(url, "/fanliList")) {
            EditTextUtil.startActivity(context, FanliListActivity.class);
            return 1;
        }
        if (isRoute(url, "/newPerson")) {
            EditTextUtil.startActivity(context, NewPersActivity.class);
            return 1;
        }
        if (isRoute(url, "/join")) {
            EditTextUtil.startActivity(context, JoinActivity.class);
            return 1;
        }
        if (isRoute(url, "/zoneAll")) {
            ZoneTitleBean apart = new ZoneTitleBean();
            // "/zoneAll?sonId=7" gives 7; the bean is sent as the "apartBean" extra.
            apart.sonId = routeInt(url, "sonId");
            Intent intent = new Intent(context, ZoneAllActivity.class).putExtra("apartBean", apart);
            start(context, intent);
            return 1;
        }
        if (isRoute(url, "/wheel")) {
            EditTextUtil.startActivity(context, WheelStartActivity.class);
            return 1;
        }
        if (isRoute(url, "/duihuanCoupon")) {
            EditTextUtil.startActivity(context, DuihuanCouponActivity.class);
            return 1;
        }
        if (isRoute(url, "/redLucky")) {
            EditTextUtil.startActivity(context, ElneTraActivity.class);
            return 1;
        }
        if (isRoute(url, "/readPack")) {
            EditTextUtil.startActivity(context, ReadPackActivity.class);
            return 1;
        }
        if (isRoute(url, "/recPack")) {
            EditTextUtil.startActivity(context, RecPackActivity.class);
            return 1;
        }
        if (isRoute(url, "/couponShop")) {
            EditTextUtil.startActivity(context, CouponShopActivity.class);
            return 1;
        }

        // routes of the goods screens
        if (isRoute(url, "/brandArea")) {
            EditTextUtil.startActivity(context, BrandAreaActivity.class);
            return 1;
        }
        if (isRoute(url, "/chineseHerb")) {
            EditTextUtil.startActivity(context, ChineseHerbActivity.class);
            return 1;
        }
        if (isRoute(url, "/apparatus")) {
            EditTextUtil.startActivity(context, ApparActivity.class);
            return 1;
        }
        if (isRoute(url, "/showGoods")) {
            EditTextUtil.startActivity(context, ShowGoodsActivity.class);
            return 1;
        }
        if (isRoute(url, "/clinicArea")) {
            EditTextUtil.startActivity(context, ClinicAreaActivity.class);
            return 1;
        }
        if (isRoute(url, "/relationDetail")) {
            // Both values are passed as decoded strings, each "" when absent.
            Intent intent = new Intent(context, RelationDetailActivity.class)
                    .putExtra("activitId", routeParam(url, "activitId"))
                    .putExtra("name", routeParam(url, "name"));
            start(context, intent);
            return 1;
        }

        // routes of the live, study and VIP screens
        if (isRoute(url, "/liveList")) {
            EditTextUtil.startActivity(context, com.daltaro.guoling.main.page_home.live_list.LiveListActivity.class);
            return 1;
        }
        if (isRoute(url, "/videoList")) {
            EditTextUtil.startActivity(context, com.daltaro.guoling.main.page_home.live.live_list.VideoListActivity.class);
            return 1;
        }
        if (isRoute(url, "/study")) {
            EditTextUtil.startActivity(context, com.daltaro.guoling.main.page_home.study_pay.StudyActivity.class);
            return 1;
        }
        if (isRoute(url, "/vipList")) {
            EditTextUtil.startActivity(context, com.daltaro.guoling.main.page_min.vip.VipListActivity.class);
            return 1;
        }
        if (isRoute(url, "/vipRight")) {
            EditTextUtil.startActivity(context, com.daltaro.guoling.main.page_min.vip.VipRightActivity.class);
            return 1;
        }

        int web = url.indexOf(WEB_ROUTE);
        if (web >= 0) {
            String target = url.substring(web + WEB_ROUTE.length());
            // An empty target leads to a return of 0, which leaves the whole url to the web page.
            if (!TextUtils.isEmpty(target)) {
                CommonWebActivity.openUrl(context, target);
                return 1;
            }
        }
        // 0 for anything unmatched, including a "goodDetail?id=" with no digits after it.
        return 0;
    }

    /**
     * Whether url is the app route path ("/ladder" matches "/ladder", "/ladder?type=1" and
     * "https://h5.mall.example/#/ladder?type=1").
     */
    static boolean isRoute(String url, String path) {
        // Uses the first '#', so a hash-routed page is matched by its fragment and not by its host
        // path.
        int hash = url.indexOf('#');
        String route = hash >= 0 ? url.substring(hash + 1) : url;
        int query = route.indexOf('?');
        // Suffix match on the path: "/ladder?type=1" gives "/ladder", which matches, while
        // "/myladder" does not because the slash is part of path.
        return (query >= 0 ? route.substring(0, query) : route).endsWith(path);
    }

    /** The route's query value name ("3" of "/specialDistrictList?id=3"), or "" when it has none. */
    static String routeParam(String url, String name) {
        int query = url.indexOf('?', Math.max(0, url.indexOf('#')));
        if (query < 0) {
            return "";
        }
        for (String pair : url.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs without a name; the first pair with a matching name wins, and its
            // value is percent-decoded.
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        return "";
    }

    /** The route's whole-number query value name, or 0 when it has none. */
    static int routeInt(String url, String name) {
        String value = routeParam(url, name);
        // isDigitsOnly is true for "", so the empty check is what turns a missing value into 0;
        // "12a" also gives 0.
        return TextUtils.isDigitsOnly(value) && !value.isEmpty() ? Integer.parseInt(value) : 0;
    }

    /** Starts intent, in a new task when context is not an activity. */
    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A banner with a goods id opens that goods; otherwise its link (target_type, else targetType). */
    public static void openBanner(Context context, HomeBanner banner) {
        if (context == null || banner == null) {
            return;
        }
        // A goods id takes precedence over any link the banner also carries.
        if (banner.goods_id > 0) {
            GoodsDetailActivity.start(context, banner.goods_id);
            return;
        }
        // target_type is used when it is nonzero, else targetType; when both are 0 there is no
        // link.
        int type = banner.target_type != 0 ? banner.target_type : banner.targetType;
        openLinkByType(context, type, banner.url);
    }

    public static void openHomeItem(Context context, HomeItem item) {
        if (item == null) {
            return;
        }
        openLinkByType(context, item.getTargetType(), item.getUrl());
    }

    /** The extra text a WeChat message brings into the app is an app route. */
    public static void openDeepLink(Context context, String route) {
        // A fixed nonzero type, so the route text alone decides where the link goes.
        openLinkByType(context, 5, route);
    }

    /** Settings every in-app web view uses: scripts, DOM storage, fitted wide pages. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages loaded over https may not load http content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    // ---- soft keyboard ----

    public static void hideActivitySoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // Without a focused view, the decor view supplies the window token for hiding the
        // keyboard.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        hideSoftInputForView(focus);
    }

    public static void hideSoftInputForView(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 hides the keyboard however it was shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputForView(View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable first, since requestFocus does nothing on a view that can't
        // take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT makes this an implicit request for the keyboard, not a forced one.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
