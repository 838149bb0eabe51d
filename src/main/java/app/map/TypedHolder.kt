/*
 * Routes many unrelated Android and library callbacks through one object whose single field `an`
 * holds the object each callback works on, while `kind` records which constructor built it. Each
 * callback casts `an` to the type it needs, so an instance only serves the callbacks that match
 * what was stored; any other callback throws ClassCastException. Only the two menu callbacks
 * branch on `kind`; the rest ignore it. The secondary constructors fill `an` with a list, an
 * insets or animation helper, a connection pool, an EditText watcher pair, ViewModel initializers
 * or any caller-supplied object. The companion object lazily builds one shared instance that wraps
 * a thread pool.
 */
package app.map

import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.ToolbarMenuHolder
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarAccess
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMapCallback
import com.daltaro.guoling.base.xxbase.http.PublicHttp
import com.daltaro.guoling.bean.common.HomeItem
import com.daltaro.guoling.bean.home_bean.HomeBanner
import com.daltaro.guoling.main.page_cart.cart_emp.CartBottomFragment
import com.daltaro.guoling.main.page_home.home.quee.HomeNewMarqueeView
import com.daltaro.guoling.main.page_min.vip.view.VipListTop
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyUserRefreshListener
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyUserView
import com.daltaro.guoling.module.goods.pop.ImageFdPop
import com.daltaro.guoling.tools.auto_re.LooperLinearLayoutManager
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.resources.CancelableFontCallback
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.luck.picture.lib.photoview.OnPhotoTapListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener

import bounds.ViewBoundsCallback
import util.Assertions
import app.compat.InsetsHelper
import app.console.ConsoleFragment
import app.emoji.EmojiWatcher
import app.emoji.WatchingEditableFactory
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import app.marquee.OnItemClickListener
import app.util2.AppUtils
import viewmodel.MutableCreationExtras
import viewmodel.ViewModelInitializer

import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TypedHolder(@JvmField val kind: Int) : MenuBuilder.Callback, OnLoadMoreListener, ViewBoundsCallback,
    OnBannerListener<Any?>, CancelableFontCallback.ApplyFont, ViewModelProvider.Factory, AMapCallback<Any?>, OnItemClickListener,
    OnPhotoTapListener, OnRefreshListener, AccessibilityViewCommand, Subtitle {

    /**
     * The only mutable state: set once by a constructor or by getExecutor, then read and cast by
     * every callback.
     */
    @JvmField
    var an: Any? = null

    /**
     * The unmodifiable wrapper is a read-only view, so later changes the caller makes to `ww`
     * still show through; getCues later reads it back as a List<Cue>.
     */
    constructor(ww: ArrayList<Any?>) : this(11) {
        an = Collections.unmodifiableList(ww)
    }

    /**
     * `data` is ignored: `position` indexes the VipListTop's homeItems directly, and an index
     * outside that list throws.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        var items = an as VipListTop
        AppUtils.openHomeItem(items.context,items.homeItems.get(position) as HomeItem)
    }

    /**
     * This overload always throws; only the overload that takes CreationExtras can build a
     * ViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    /**
     * The start edge counts the left margin as part of the child, e.g. decorated left 40 with a
     * margin of 8 gives 32.
     */
    override fun getChildStart(child: View): Int {
        var xy = child.layoutParams as RecyclerView.LayoutParams
        return (an as LooperLinearLayoutManager).getDecoratedLeft(child) - xy.leftMargin

    }

    override fun getParentStart(): Int {
        var xy = an as LooperLinearLayoutManager
        return xy.getPaddingLeft()

    }

    /**
     * The usable end is the width minus the right padding, e.g. width 1080 and padding 24 give
     * 1056.
     */
    override fun getParentEnd(): Int {
        var xy = an as LooperLinearLayoutManager
        return xy.getWidth() - xy.getPaddingRight()
    }

    override fun getChildAt(index: Int): View? {
        var xy = an as LooperLinearLayoutManager
        return xy.getChildAt(index)
    }

    /**
     * Mirrors getChildStart: the right margin is added, so the end edge lies outside the decorated
     * bounds.
     */
    override fun getChildEnd(child: View): Int {
        var xy = child.layoutParams as RecyclerView.LayoutParams
        return (an as LooperLinearLayoutManager).getDecoratedRight(child) + xy.rightMargin
    }

    /**
     * Models a subtitle with a single event at time 0: any position before 0 gets index 0, and
     * from 0 on there is no next event (NO_POSITION, -1).
     */
    override fun getNextEventTimeIndex(position: Long): Int {
        return if (position < 0) {
            0
        } else RecyclerView.NO_POSITION
    }

    /**
     * getEventTimeCount reports exactly one event, so 0 is the only valid index and any other
     * fails the assertion.
     */
    override fun getEventTime(groupIndex: Int): Long {
        Assertions.checkArgument(groupIndex == 0)
        return 0
    }

    /**
     * Every initializer whose class equals `modelClass` exactly is invoked, so with duplicate
     * entries the last match wins; subclasses do not match, and no match ends in
     * IllegalArgumentException from requireNotNull.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var xx = an as Array<ViewModelInitializer<*>>
        var viewmodel: ViewModel? = null
        for (initializer in xx) {
            //检查指定类型是否与模型匹配
            if (initializer.clazz == modelClass) {
                //如果请求匹配，调用初始化器创建ViewModel
                viewmodel = initializer.initializer.invoke(extras)
            }
        }
        requireNotNull(viewmodel) { "No initializer set for given class ${modelClass.name}" }
        @Suppress("UNCHECKED_CAST")
        return viewmodel as T
    }

    /**
     * Kind 1 always returns false; otherwise the toolbar's menu callback decides.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when(kind){
            1->{
                return false;
            }
            else ->{
                // A toolbar without a menu builder callback reports the item as unhandled.
                var xx = an as Toolbar
                var xx2 = ToolbarAccess.menuBuilderCallback(xx)
                return xx2 != null && xx2.onMenuItemSelected(menu, item)
            }
        }

    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        when(kind){
            1->{
                // With the overflow menu showing, the mode change closes panel 108; otherwise it
                // opens that panel only when preparing panel 0 succeeds.
                var xx =    an as ToolbarMenuHolder
                var xx2 = xx.toolbar?.isOverflowMenuShowing == true
                var window = xx.b
            if (xx2) {
                window.onPanelClosed(108, menu)
            } else if (window.onPreparePanel(0, null, menu)) {
                window.onMenuOpened(108, menu)
            }}
            else ->{
                var xx = an as Toolbar
                // While the overflow menu is not showing, the menu providers prepare the menu
                // before the mode change is dispatched.
                if (!xx.isOverflowMenuShowing) {
                    ToolbarAccess.menuHostHelper(xx).onPrepareMenu(menu)
                }
                //分派信息
                var xx2 = ToolbarAccess.menuBuilderCallback(xx)
                if (xx2 != null) {
                    xx2.onMenuModeChange(menu)
                }
            }
        }




    }

    override fun apply(tf: Typeface) {
        // The helper keeps its font callback and typeface private: its public setter cancels the
        // pending load and recalculates only when the typeface instance changes.
        var xx = an as CollapsingTextHelper
        xx.setExpandedTypeface(tf)
    }

    /**
     * The clicked item must be a HomeBanner; the marquee view only supplies the context.
     */
    override fun onItemClick(view: View, data: Any?) {
        var banner = data as HomeBanner
        var xx = an as HomeNewMarqueeView
        AppUtils.openBanner(xx.context,banner); }

    /**
     * When `an` is null the runnable is dropped without error; on the shared instance the pool's
     * queue is unbounded, so tasks wait once all core threads are busy.
     */
    fun execute(runnable: Runnable) {
        val executor = an as ThreadPoolExecutor?
        executor?.execute(runnable)
    }

    /**
     * A null or non-Boolean result throws on the cast; only `true` loads the map page.
     */
    override fun onCallback(data: Any?) {
        if(data as Boolean){
            var xx = an as MapViewDelegate
            xx.jsBridge.loadMapPage()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        var xx = an as CartBottomFragment
        xx.loadRecommend()
    }

    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        var xx = an as ImageFdPop
        xx.hide()
    }

    /**
     * Reloads each section of the console page, then fetches the page data 500 ms later through a
     * Handler bound to the calling thread's Looper.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        var xx = an as ConsoleFragment
        val minyUserView: MinyUserView = xx.userView.userView
        PublicHttp.getInstance().getYwyHomePage(MinyUserRefreshListener(minyUserView))
        xx.shopMyView.reload()
        xx.langyaBangView.refresh()
        xx.shopTuanView.reload()
        xx.xiaoshouBangView.refresh()
        xx.goumaiBangView.refresh()
        Handler().postDelayed(Runnable { xx.getLoadData() }, 500)
    }

    /**
     * Any non-negative group index returns the whole stored list; a negative one gets an empty
     * list.
     */
    override fun getCues(groupIndex: Long): List<Cue> {
        return if (groupIndex >= 0) an as List<Cue> else Collections.emptyList<Cue>()
    }

    /**
     * The accessibility action performs the dismiss directly: the view is pushed off by its full
     * width and made transparent, and the listener is told. With width 300, END_TO_START in LTR or
     * START_TO_END in RTL moves it by -300; every other case moves it by +300.
     */
    override fun perform(v: View, event: AccessibilityViewCommand.CommandArguments?): Boolean {
        val attached = an as SwipeDismissBehavior<*>
        val dismiss = attached.canSwipeDismissView(v)
        if (dismiss) {
            val isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            val direction: Int = SwipeDismissAccess.swipeDirection(attached)
            v.offsetLeftAndRight(
                if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl
                    || direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl
                ) -v.width else v.width
            )
            v.setAlpha(0.0F)
            attached.listener?.onDismiss(v)
            return true
        } else {
            // Returning false tells the accessibility framework that the action was not handled.
            return false
        }
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * API 30 and above gets an InsetsHelper that also targets the view; older versions get an
     * AnimationBuilder, and both receive 18.
     */
    constructor(attached: View) : this(15) {
        an = if (Build.VERSION.SDK_INT >= 30) {
            InsetsHelper(attached, 18).apply {
                targetView = attached
            }
        } else {
            AnimationBuilder(attached, 18)
        }
    }

    /**
     * Idle connections live 5 minutes, and the pool's cleanup runs on the process-wide TaskRunner.
     */
    constructor(): this(14) {
        val keepAliveDuration = 5L
        val timeUnit = TimeUnit.MINUTES

        val taskRunner = TaskRunner.INSTANCE
        // The pool keeps its keep-alive, cleanup queue and task and its connections private; its
        // constructor sets them up (5 idle connections at most, as OkHttp's default pool).
        val delegate = RealConnectionPool(taskRunner, 5, keepAliveDuration, timeUnit)
        an = delegate;
    }


    /**
     * Pairs the EditText with its EmojiWatcher in `an`, then installs one editable factory shared
     * by every EditText built this way.
     */
    constructor(mm: EditText) : this(18) {
        var watchers = AppDelegate()
        watchers.first = mm
        var kk = EmojiWatcher(mm)
        watchers.second = kk
        mm.addTextChangedListener(kk)
        // The outer check skips the lock once the factory exists; the inner one keeps two threads
        // from each creating a factory.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.lock) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // Passing false looks the class up without initializing it; if the lookup
                        // fails, the factory is still published and installed.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // a failed lookup leaves the watcher class unset
                    }
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        mm.setEditableFactory(WatchingEditableFactory.instance)
        an = watchers


    }

    companion object {
        @Volatile
        @JvmField
        var instance: TypedHolder? = null

        @JvmStatic
        fun getExecutor(): TypedHolder {
            // The volatile field with a second check under the lock yields one shared instance,
            // and `instance` is assigned only after its pool is in `an`, so no caller sees it
            // without a pool.
            if (instance == null) {
                synchronized(TypedHolder::class.java) {
                    if (instance == null) {
                        val instance2 = TypedHolder(0)
                        var mThreadPool = LinkedBlockingQueue<Runnable>()
                        instance2.an = null
                        var core = Runtime.getRuntime().availableProcessors()
                        // Sizes the pool from the CPU count, e.g. 8 processors give 8 core and 16
                        // maximum threads, with a 1-second idle timeout for the extra threads;
                        // AbortPolicy throws on rejected tasks.
                        var mThreadPool2 = ThreadPoolExecutor(
                            core,
                            core * 2,
                            1L,
                            TimeUnit.SECONDS,
                            mThreadPool,
                            ThreadPoolExecutor.AbortPolicy()
                        )
                        instance2.an = mThreadPool2
                        instance = instance2
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * The array is read back in create(modelClass, extras) and searched in order.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>):this(9) {
        an = initializers
    }



    /**
     * `kind` comes from the caller, so the menu callbacks see kind 1 only if it is passed here
     * with a ToolbarMenuHolder; any other kind needs a Toolbar.
     */
    constructor(undeliveredElement: Any?, kind: Int) : this(kind) {
        this.an = undeliveredElement
    }
}
