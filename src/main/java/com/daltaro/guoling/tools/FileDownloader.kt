/*
 * Adapts one class to many unrelated callback interfaces. Each instance wraps a single `target`
 * object and an integer `kind`; every callback casts `target` to the type it expects, and a few
 * callbacks also branch on `kind`. The companion lazily creates two shared instances: a kind-0 one
 * holding an OkHttpClient, and a kind-11 one built by init. It also parses JSON into MapConfig and
 * RouteSettings values. registerRoutes must run before dispatchConfig or notifyConfigListener,
 * because those look up listeners in the AnimationBuilder cache by the keys registerRoutes puts
 * there, and skip any key they cannot find.
 */
package com.daltaro.guoling.tools

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDelegateAccess
import androidx.appcompat.app.MultiRoleCallback
import androidx.appcompat.view.menu.CascadingMenuAccess
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import android.view.MenuItem
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.appcompat.widget.ViewUtils
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import com.apkfuns.logutils.LogUtils
import com.ccb.ifpaysdk.activity.ResultActivity
import com.daltaro.guoling.R
import com.lzy.okgo.interceptor.LocalServerInterceptor
import com.daltaro.guoling.main.page_home.brand.BrandBannerView
import com.daltaro.guoling.main.page_home.home.view.HomeAdvTopView
import com.daltaro.guoling.main.page_min.min_new.view.MinnTimeView
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop
import com.daltaro.guoling.main.page_afront.CountdownListener
import com.daltaro.guoling.base.xxbase.MultiTargetCallback
import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment
import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener
import com.google.android.exoplayer2.C
import com.google.android.material.floatingactionbutton.ExtendedFabSizes
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsAccess
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.youth.banner.listener.OnBannerListener

import app.map.MonitorUtil
import app.map.DistanceUtil
import mapcore.ManifestTask
import app.map.AppDelegate
import app.map.RouteRegistry
import app.map.BoolParser
import app.map.MapConfig
import app.map.AnimationBuilder
import app.map.ConfigListener
import app.map.GeoRoute
import app.map.RouteSettings
import app.timer.CountDownListener
import animation.ActionTask
import liveplay.ActivityRunnable
import file.ListUtils
import app.util2.AppUtils
import media.player.PlayerHolder
import event.Event
import browser.BrowserServiceHolder
import payment.PayCallback
import display.DisplayHelper
import size.SizeSpec

import java.io.File
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route

import org.json.JSONObject

/**
 * `kind` picks the branch in onApplyWindowInsets (1 or other), OnBannerClick (4 or other),
 * onFinish (12 only) and onTick (12 or other). Most callbacks cast `target` without a null check,
 * so an instance must be built with the target matching the callback it will receive, or the cast
 * throws ClassCastException.
 */
class FileDownloader(@JvmField val kind: Int) : OnApplyWindowInsetsListener, PayCallback, OnBannerListener<Any?>, OnNewCompressListener, OnLoadMoreListener, CountDownListener, ProfileInstaller.DiagnosticsCallback, MenuItemHoverListener, DisplayHelper, SizeSpec {

    /**
     * The only object an instance acts on. It is set by the constructors or assigned afterwards,
     * as in init and getHttpClient. Only onError, onSuccess and getPlayerCallback cast it as
     * nullable.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Kind 17 with an empty route set, the only shape removeRoute can cast.
     */
    constructor() : this(17) {
        target = LinkedHashSet<Route>()
    }

    companion object {
        /**
         * Assigned only inside getHttpClient's lock, once, to a kind-0 instance whose target is an
         * OkHttpClient.
         */
        @JvmField
        var httpInstance: FileDownloader? = null
        /**
         * Assigned once by init, even when init's setup threw, so init never repeats.
         */
        @JvmField
        var initInstance: FileDownloader? = null
        @JvmField
        var appContext: Context? = null

        /**
         * Returns null only when obj is null; otherwise it returns a config that starts at able
         * true, timeOffset 86400, num 10 and limitDistance 0.0. Parsed values are written only
         * after all four reads succeed, so a throw leaves those starting values. Example:
         * {"num":5} with defaultConfig null gives able true, timeOffset 86400, num 5,
         * limitDistance 0.0.
         */
        @JvmStatic
        fun parseMapConfig(
            obj: JSONObject?,
            includeAble: Boolean,
            defaultConfig: MapConfig?
        ): MapConfig? {
            var result: MapConfig? = null
            if (obj != null) {
                try {
                    val config = MapConfig()
                    config.able = true
                    config.timeOffset = 86400L
                    config.num = 10
                    config.limitDistance = 0.0
                    result = config
                    // The fallback for "able" is true when there is no default, else
                    // defaultConfig.able. With includeAble the value is read as a string through
                    // BoolParser; otherwise it is read as a JSON boolean.
                    val able = if (includeAble) {
                        BoolParser.parse(
                            obj.optString("able"),
                            !(defaultConfig != null && !defaultConfig.able)
                        )
                    } else {
                        obj.optBoolean("able", !(defaultConfig != null && !defaultConfig.able))
                    }
                    // Read as an Int, so the default's Long timeOffset is narrowed here and
                    // widened again when stored.
                    val timeOffset =
                        obj.optInt("timeoffset", if (defaultConfig != null) defaultConfig.timeOffset.toInt() else 86400)
                    val num = obj.optInt("num", if (defaultConfig != null) defaultConfig.num else 10)
                    val limitDistance = obj.optDouble(
                        "limitDistance",
                        if (defaultConfig != null) defaultConfig.limitDistance else 0.0
                    )
                    config.able = able
                    config.timeOffset = timeOffset.toLong()
                    config.num = num
                    config.limitDistance = limitDistance
                } catch (t: Throwable) {
                }
            }
            return result
        }


        /**
         * Requires an "able" key and swallows every error. The base config, parsed with no
         * defaults, is pushed to every cached entry. If it is enabled, each of the four named
         * sub-objects is then parsed using base as its default and pushed to its own entry,
         * overriding base. Example: {"able":"...","geo":{"num":3}} gives every entry num 10, then
         * geo num 3 with its other fields taken from base.
         */
        @JvmStatic
        fun dispatchConfig(obj: JSONObject) {
            runCatching {
                if (!obj.has("able")) return
                val base = parseMapConfig(obj, includeAble = true, defaultConfig = null)
                val manager = AnimationBuilder.getInstance()
                if (base != null) {
                    for (entry in manager.cache.values) {
                        entry?.update(base)
                    }
                }
                // Also covers a null base, though with obj non-null parseMapConfig does not return
                // null.
                if (base?.able != true) return
                notifyConfigListener("regeo", obj, base)
                notifyConfigListener("geo", obj, base)
                notifyConfigListener("placeText", obj, base)
                notifyConfigListener("placeAround", obj, base)
            }
        }

        /**
         * Does nothing when the key is absent. It also does nothing when the key's value is not a
         * JSON object, because optJSONObject yields null and parseMapConfig then returns null. A
         * missing cache entry is skipped. Unlike dispatchConfig, it does not catch errors from
         * update.
         */
        @JvmStatic
        fun notifyConfigListener(
            type: String,
            obj: JSONObject,
            defaultConfig: MapConfig?
        ) {
            if (!obj.has(type)) return
            val config = parseMapConfig(obj.optJSONObject(type), false, defaultConfig)
            val manager = AnimationBuilder.getInstance()
            if (config != null) {
                val listener = manager.cache[type]
                listener?.update(config)
            }
        }

        /**
         * Every value is read before any is written, so a failure while reading leaves
         * RouteSettings unchanged; runCatching swallows the error. Each absent key keeps the
         * default shown: for example, no "passPointMaxCount" gives 6, and flags with no string
         * value default to true.
         */
        @JvmStatic
        fun applyRouteLimits(obj: JSONObject) {
            runCatching {
                val passAreaAble = BoolParser.parse(obj.optString("passAreaAble"), true)
                val truckAble = BoolParser.parse(obj.optString("truckAble"), true)
                val poiPageAble = BoolParser.parse(obj.optString("poiPageAble"), true)
                val rideAble = BoolParser.parse(obj.optString("rideAble"), true)
                val walkAble = BoolParser.parse(obj.optString("walkAble"), true)
                val passPointAble = BoolParser.parse(obj.optString("passPointAble"), true)
                val keyWordLenAble = BoolParser.parse(obj.optString("keyWordLenAble"), true)
                val poiPageMaxSize = obj.optInt("poiPageMaxSize", 25)
                val passAreaMaxCount = obj.optInt("passAreaMaxCount", 100)
                val walkMaxLength = obj.optInt("walkMaxLength", 100)
                val passPointMaxCount = obj.optInt("passPointMaxCount", 6)
                val poiPageMaxNum = obj.optInt("poiPageMaxNum", 100)
                val truckMaxLength = obj.optInt("truckMaxLength", 5000)
                val rideMaxLength = obj.optInt("rideMaxLength", 1200)
                val passAreaMaxArea = obj.optInt("passAreaMaxArea", 100000000)
                val passAreaPointCount = obj.optInt("passAreaPointCount", 16)
                val keyWordLenMaxNum = obj.optInt("keyWordLenMaxNum", 100)
                RouteSettings.getInstance().passAreaAble = passAreaAble
                RouteSettings.getInstance().passAreaMaxCount = passAreaMaxCount
                RouteSettings.getInstance().passAreaMaxArea = passAreaMaxArea
                RouteSettings.getInstance().passAreaPointCount = passAreaPointCount
                RouteSettings.getInstance().truckAble = truckAble
                RouteSettings.getInstance().truckMaxLength = truckMaxLength
                RouteSettings.getInstance().poiPageAble = poiPageAble
                RouteSettings.getInstance().poiPageMaxNum = poiPageMaxNum
                RouteSettings.getInstance().poiPageMaxSize = poiPageMaxSize
                RouteSettings.getInstance().keyWordLenMaxNum = keyWordLenMaxNum
                RouteSettings.getInstance().keyWordLenAble = keyWordLenAble
                RouteSettings.getInstance().rideAble = rideAble
                RouteSettings.getInstance().rideMaxLength = rideMaxLength
                RouteSettings.getInstance().walkAble = walkAble
                RouteSettings.getInstance().walkMaxLength = walkMaxLength
                RouteSettings.getInstance().passPointAble = passPointAble
                RouteSettings.getInstance().passPointMaxCount = passPointMaxCount
            }
        }

        /**
         * Locks on the RouteRegistry class and is idempotent through its flag. The flag is set
         * only after all four puts, so a throw leaves it false and the next call retries. regeo
         * and placeAround get GeoRoute objects; placeText and geo get ConfigListener objects. Each
         * is keyed exactly as dispatchConfig looks them up.
         */
        @JvmStatic
        fun registerRoutes() {
            synchronized(RouteRegistry::class.java) {
                if (RouteRegistry.registered) return
                AnimationBuilder.getInstance().putCache("regeo", GeoRoute("/geocode/regeo"))
                AnimationBuilder.getInstance().putCache("placeAround", GeoRoute("/place/around"))
                AnimationBuilder.getInstance().putCache("placeText", ConfigListener("/place/text"))
                AnimationBuilder.getInstance().putCache("geo", ConfigListener("/geocode/geo"))
                RouteRegistry.registered = true
            }
        }

        /**
         * Runs only while initInstance is null. appContext and the monitor switch are set before
         * the try, so they hold even if setup fails.
         */
        @JvmStatic
        fun init(context: Context){
            if (initInstance == null) {
                val instance = FileDownloader(11)
                val thread: Thread = ManifestTask(instance)
                appContext = context
                MonitorUtil.setEnabled(false)
                try {
                    registerRoutes()
                    val handler = CountdownListener(Looper.getMainLooper())
                    handler.methodName = "handleMessage"
                    // The main-looper handler becomes the target before thread.start(), so the
                    // ManifestTask thread sees it from its first run. A throw from registerRoutes
                    // skips both steps; the error is reported and initInstance is still assigned
                    // below.
                    instance.target = handler
                    thread.start()
                } catch (t: Throwable) {
                    DistanceUtil.reportError(
                        "ManifestConfig",
                        "ManifestConfig",
                        t
                    )
                }
                initInstance = instance
            }
        }


        /**
         * Get network request client
         */
        @JvmStatic
        fun getHttpClient(): FileDownloader {
            // Double-checked: the unlocked check skips the lock once the instance exists, and the
            // check inside stops two racing threads from each building a client. The client uses a
            // 30-second connect timeout and one LocalServerInterceptor.
            if (httpInstance==null) {
                synchronized(FileDownloader::class.java) {
                    if (httpInstance==null) {
                        val instance = FileDownloader(0)
                        val builder = OkHttpClient.Builder()
                        builder.connectTimeout(30L, TimeUnit.SECONDS)
                        builder.addInterceptor(LocalServerInterceptor())
                        instance.target = builder.build()
                        httpInstance = instance
                    }
                }
            }
            return httpInstance!!
        }

        /**
         * The shared downloader: the same kind-0 instance as getHttpClient.
         */
        @JvmStatic
        fun getInstance(): FileDownloader {
            return getHttpClient()
        }

        /**
         * The parameter order differs from CollectionInfo.obtain, which takes hierarchical before
         * selectionMode, so the arguments are reordered here. The result is a kind-18 instance
         * wrapping the info.
         */
        @JvmStatic
        fun ofCollectionInfo(numRows:Int, numColumns:Int, selectionMode:Int, hierarchical:Boolean):FileDownloader{
            val info = AccessibilityNodeInfo.CollectionInfo.obtain(
                numRows,
                numColumns,
                hierarchical,
                selectionMode
            )
            return FileDownloader(info, 18)
        }

    }

    private fun reset() {

    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat  {
        when(kind){
            1->{
                var resultInsets: WindowInsetsCompat = windowInsets
                val systemWindowInsetTop = windowInsets.systemWindowInsetTop
                // The delegate keeps its action mode view, status guard and temporary rects to
                // itself: its own update sizes and colours the guard over the top inset and gives
                // back the top inset left for the content (0 unless the action mode overlays it).
                val newSystemWindowInsetTop = AppCompatDelegateAccess.updateStatusGuard(target, windowInsets)
                // The insets are rebuilt only when the delegate changed the top value. For
                // example, top 63 with a returned 0 gives insets with top 0 and left, right and
                // bottom unchanged. The view's default handling then receives them.
                if (systemWindowInsetTop != newSystemWindowInsetTop) {
                    resultInsets = windowInsets.replaceSystemWindowInsets(
                        windowInsets.systemWindowInsetLeft,
                        newSystemWindowInsetTop,
                        windowInsets.systemWindowInsetRight,
                        windowInsets.systemWindowInsetBottom
                    )
                }
                return ViewCompat.onApplyWindowInsets(view, resultInsets)
            }
            else->{
                // Any kind other than 1 treats the target as a ScrimInsetsFrameLayout. Its inset
                // Rect is created lazily on first use.
                val group = target as ScrimInsetsFrameLayout
                if (ScrimInsetsAccess.getInsets(group) == null) {
                    ScrimInsetsAccess.setInsets(group, Rect())
                }
                // The indexed assignment calls Rect.set(left, top, right, bottom), copying all
                // four system insets.
                ScrimInsetsAccess.getInsets(group)[windowInsets.systemWindowInsetLeft, windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetRight] = windowInsets.systemWindowInsetBottom
                ScrimInsetsAccess.onInsetsChanged(group, windowInsets)
                // The layout draws only when there are system insets and a foreground to paint
                // into them. Returning consumed insets keeps children from applying them again.
                val willNotDraw = !windowInsets.hasSystemWindowInsets() || ScrimInsetsAccess.getInsetForeground(group) == null
                group.setWillNotDraw(willNotDraw)
                group.postInvalidateOnAnimation()
                return windowInsets.consumeSystemWindowInsets()
            }
        }
    }

    /**
     * Maps the result code to its constant name; an unknown code gives an empty message. The three
     * failure codes are logged at error level with info cast as a Throwable, which may be null.
     * Every code is then stored as the result code of the ProfileInstallReceiver target.
     */
    override fun onResultReceived(error: Int, info: Any?) {
        when (error) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }.also { message ->
            if (error != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
                && error != ProfileInstaller.RESULT_IO_EXCEPTION
                && error != ProfileInstaller.RESULT_PARSE_EXCEPTION
            ) {
                android.util.Log.d("ProfileInstaller", message)
            } else {
                android.util.Log.e("ProfileInstaller", message, info as Throwable?)
            }
        }
        (target as ProfileInstallReceiver).resultCode = error
    }

    /**
     * `data` is ignored; position indexes the banner list, and a position outside it throws. Kind
     * 4 reads BrandBannerView.advBeans; any other kind reads HomeAdvTopView.banners.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        when(kind){
            4-> AppUtils.openBanner((target as BrandBannerView).context,(target as BrandBannerView).advBeans[position])
            else-> AppUtils.openBanner((target as HomeAdvTopView).context,(target as HomeAdvTopView).banners[position])
        }

    }

    /**
     * Cancels only callbacks posted with this menu as token, which is the delayed task from
     * onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        val addressImpl = target
        CascadingMenuAccess.hoverHandler(addressImpl).removeCallbacksAndMessages(menu)
    }

    override fun onItemHoverEnter(
        menu: MenuBuilder,
        item: MenuItem
    ) {
        val addressImpl = target
        // A null token clears every pending callback on the handler, so only the newest hover can
        // open a submenu.
        CascadingMenuAccess.hoverHandler(addressImpl).removeCallbacksAndMessages(null)
        val showingMenus = CascadingMenuAccess.showingMenus(addressImpl)
        val activeCount = showingMenus.size
        var depth = -1
        for (i in 0 until activeCount) {
            if (menu === CascadingMenuAccess.menuOf(showingMenus[i]!!)) {
                depth = i
                break
            }
        }
        // A menu not among the showing menus gets no task.
        if (depth == -1) {
            return
        }
        var nextMenu: Any? = null
        // The next menu is the one shown one level deeper, or null for the deepest. Example: with
        // [A, B] showing, hovering in A gives B, and hovering in B gives null.
        val nextIndex = depth + 1
        if (nextIndex < showingMenus.size) {
            nextMenu = showingMenus[nextIndex]
        }
        // Delayed so that quickly moving across items does not open every submenu.
        val seq = TaskRunnable(this, nextMenu, item, menu)
        val delay = (SystemClock.uptimeMillis()) + 200
        // Posting with menu as token lets onItemHoverExit cancel it within the 200 ms.
        CascadingMenuAccess.hoverHandler(addressImpl).postAtTime(seq, menu, delay)
    }

    fun handleEvent(t: Event?) {
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * Hands the response string to an ActionTask with code 17 on the UI thread of the
     * ResultActivity target.
     */
    override fun handlePayResponse(e: String?) {
        (target as ResultActivity).runOnUiThread(ActionTask(this, 17, e))
    }

    /**
     * The exception is not passed on; only ActivityRunnable code 5 runs, on the UI thread.
     */
    override fun onFailure(e: Exception?) {
        (target as ResultActivity).runOnUiThread(ActivityRunnable(this, 5))
    }

    /**
     * Logs the same text whatever the code or data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    fun onEvent(t: Event?) {
    }

    override fun onDisplayReady(c: MultiTargetCallback) {
        // The target must be a WindowManager; its default display is handed to the callback.
        c.updateRefreshRate((target as WindowManager).defaultDisplay)
    }

    override fun unregister() {

    }

    /**
     * With a null target nothing happens. Otherwise the error text is reported with a null value,
     * and the Throwable is ignored.
     */
    override fun onError(e: String?, ee: Throwable?) {
        val listener = target as OnKeyValueResultCallbackListener?
        listener?.onCallback(e, null)
    }

    /**
     * Only kind 12 acts. It stops the running countdown and hides its image before deciding
     * whether to restart.
     */
    override fun onFinish() {
        when(kind){
            12->{
                val luckCount = target as RedLuckPop
                luckCount.countdownTimer?.cancelCountDown()
                luckCount.countdownImage.setVisibility(View.GONE)
                try {
                    // A missing bean, a zero duration_time or a zero interval means no restart.
                    // Otherwise the countdown restarts only when rewardViews is non-empty, reusing
                    // or creating the timer and ticking into BrowserServiceHolder code 14.
                    // Exceptions are logged, not rethrown.
                    if (luckCount.luckyBean==null||luckCount.luckyBean.duration_time==0
                        ||luckCount.luckyBean.getRedJianGe()==0L)
                    {
                        if (luckCount.countdownTimer!=null){
                            luckCount.countdownTimer.cancelCountDown()
                        }
                    }else{
                        if (!ListUtils.isEmpty(luckCount.rewardViews)){
                            if (luckCount.countdownTimer==null){
                                luckCount.countdownTimer = AppDelegate()
                            }
                            luckCount.animatedCount = 0
                            LogUtils.e(luckCount.luckyBean.getRedAllTime().toString()+"  /  " +luckCount.luckyBean.getRedJianGe())
                            luckCount.countdownTimer.startCountDown(luckCount.luckyBean.getRedAllTime(), luckCount.luckyBean.getRedJianGe(), BrowserServiceHolder(luckCount, 14))
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                }

                // This runs whether or not the branch above restarted anything, as long as the
                // bean exists.
                if (luckCount.luckyBean==null) return
                if (luckCount.pendingTimer==null){
                    luckCount.pendingTimer = AppDelegate()
                }
                // Whole seconds, truncated: a getRedAllTime of 5500 gives 5. The one-element array
                // lets the listener and this code share a mutable count, decremented in 1000 ms
                // steps.
                val sec = (luckCount.luckyBean.getRedAllTime() / 1000L).toInt()
                val countDownRef = intArrayOf(sec)
                luckCount.pendingTimer.startCountDown(luckCount.luckyBean.getRedAllTime(), 1000L, DateTimeSelectListener(luckCount, 6, countDownRef))
            }

        }

    }

    /**
     * The target must be the OkHttpClient from getHttpClient. The GET request is queued
     * asynchronously, and the method returns before any response arrives. MultiRoleCallback(8,
     * false) is the OkHttp callback, carrying the tag in d and the listener in c.
     */
    fun sendGetRequest(url: String, tag: String?, callback: ViewActionListener?) {
        val builder = Request.Builder()
        builder.url(url)
        builder.method("GET", null)
        val request = builder.build()
        val client = target as OkHttpClient
        val call = client.newCall(request)
        val sync = MultiRoleCallback(8, false)
        sync.d = tag
        sync.c = callback
        // sync.b is set only when called on the main thread. Off it, the field keeps the value
        // MultiRoleCallback was built with.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            sync.b = CountdownListener(sync, 1)
        }
        call.enqueue(sync)
    }

    /**
     * Saves url to the file at path (sendGetRequest with path as the tag): the listener hears
     * refreshData once the file is written, release when the request or the write fails.
     */
    fun download(url: String, path: String, listener: ViewActionListener?) {
        sendGetRequest(url, path, listener)
    }

    /**
     * Locks this instance. The target must be the LinkedHashSet from the no-arg constructor;
     * removing a route that is not present changes nothing.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * refreshLayout is unused; the AssetsLeftFragment target loads its next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = (target as AssetsLeftFragment)
        fragment.loadPage()
    }

    override fun onStart() {

    }

    /**
     * Kind 12 picks an image by remaining time: above 2000 ms shows s3, above 1000 ms s2, and
     * above 100 ms s1. At 100 ms or less the image is left as it was. Example: 1500 gives s2.
     */
    override fun onTick(millisUntilFinished: Long) {
        when(kind){
            12->{
                val luckCount = target as RedLuckPop
                if (millisUntilFinished>2000) {
                    luckCount.countdownImage.setVisibility(View.VISIBLE)
                    luckCount.countdownImage.setImageResource(R.drawable.icon_redy_s3)
                }else if (millisUntilFinished>1000) {
                    luckCount.countdownImage.setVisibility(View.VISIBLE)
                    luckCount.countdownImage.setImageResource(R.drawable.icon_redy_s2)
                }else if (millisUntilFinished>100) {
                    luckCount.countdownImage.setVisibility(View.VISIBLE)
                    luckCount.countdownImage.setImageResource(R.drawable.icon_redy_s1)
                }

            }
            else->{
                // Other kinds ignore the remaining time and advance the MinnTimeView target,
                // swallowing any exception.
                try {
                    MinnTimeView.tick(target as MinnTimeView)
                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * Width and height both report the button's collapsed size, and padding start and end both
     * report its collapsed padding, so the collapsed shape is square.
     */
    override fun getHeight(): Int {
       return ExtendedFabSizes.collapsedSize(target as ExtendedFloatingActionButton)
    }

    override fun getPaddingEnd(): Int {
        return ExtendedFabSizes.collapsedPadding(target as ExtendedFloatingActionButton)
    }

    override fun getPaddingStart(): Int {
        return ExtendedFabSizes.collapsedPadding(target as ExtendedFloatingActionButton)
    }

    override fun getWidth(): Int {
        return ExtendedFabSizes.collapsedSize(target as ExtendedFloatingActionButton)
    }

    /**
     * A new square LayoutParams at the collapsed size is built on every call.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val btn = (target as ExtendedFloatingActionButton)
        return ViewGroup.LayoutParams(ExtendedFabSizes.collapsedSize(btn), ExtendedFabSizes.collapsedSize(btn))
    }

    /**
     * Returns null when target is null; any non-null target that is not a PlayerHolder throws.
     */
    fun getPlayerCallback(): PlayerHolder? {
        return  target as PlayerHolder?
    }

    /**
     * Always the Widevine UUID, independent of target.
     */
    fun getPlayerId(): UUID {
       return  C.WIDEVINE_UUID
    }

    override fun onSuccess(e: String?, ee: File?) {
        val listener = target as OnKeyValueResultCallbackListener?
        listener?.onCallback(e, ee!!.absolutePath)

    }



}
