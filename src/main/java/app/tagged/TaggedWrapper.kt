/*
 * One class implements many unrelated callback interfaces and forwards each call to the object in
 * target, casting it to the type that callback needs. The constructor that is used fixes both type
 * and target: a header list, a thread pool, an emoji helper, an input-content record, a codec
 * string or any object the caller passes in. The header methods treat target as a flat list of
 * alternating names and values, which build turns into OkHttp Headers. The map methods format
 * coordinates as a bracketed string for a web controller's script bridge, and the config callback
 * stores two JSON sections and then posts a message. A wrapper must only receive the calls that
 * match its target, or a cast fails.
 */
package app.tagged

import android.content.ClipDescription
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.recyclerview.widget.RecyclerView
import bounds.ViewBoundsCallback
import com.amap.api.maps.AMapCallback
import com.amap.api.maps.model.LatLng
import com.daltaro.guoling.base.xxbase.http.PublicHttp
import com.daltaro.guoling.bean.home_bean.HomeBanner
import com.daltaro.guoling.main.page_afront.CountdownListener
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView
import com.daltaro.guoling.main.page_min.invoice_manage.InvoiceUploadHttpListener
import com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity
import com.daltaro.guoling.module.pay.PayActivity
import com.daltaro.guoling.tools.FileDownloader
import com.daltaro.guoling.tools.OperationCallback
import com.daltaro.guoling.tools.auto_re.LooperLinearLayoutManager
import com.lornelio.xbase.ui.other.CmToast
import com.google.android.material.floatingactionbutton.ExtendedFabSizes
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.resources.CancelableFontCallback
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lzy.okgo.model.HttpParams
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.listener.OnBannerListener
import mapcore.BridgeArgs
import mapcore.BridgeCallback
import mapcore.ConfigDetail
import mapcore.ConfigListener
import app.map.FlagHolder
import app.map.ConfigResult
import app.map.ErrorLog
import mapcore.ManifestTask
import app.map.MapWebController
import mapcore.MapListener
import mapcore.Prefs
import app.map.Density
import media.ByteParser
import app.util2.AppUtils
import okhttp3.Headers
import org.json.JSONObject
import size.SizeSpec
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaggedWrapper :
    ViewBoundsCallback,
    SizeSpec,
    OnBannerListener<Any>,
    OnResultCallbackListener<LocalMedia>,
    OnRefreshListener,
    OperationCallback,
    CancelableFontCallback.ApplyFont,
    ConfigListener,
    MapListener,
    Subtitle
{
    // Set once by the constructor; besides labelling the wrapper, it picks the branch in onCancel.
    val type: Int

    // Each override casts this to the type it expects, so calling a method meant for another kind
    // of target throws ClassCastException.
    @JvmField
    var target: Any? = null


    constructor(_type: Int) {
        this.type = _type
        when (_type) {
            19 -> {
                // Name/value pairs are appended here by add and addTrimmed and read back by build
                // and removeAll.
                target = ArrayList<Any>(20)//---headers
            }
            else -> {
                target = CopyOnWriteArrayList<Any>()

            }
        }
    }

    constructor(target: Any?, _type: Int) {
        this.type = _type
        this.target = target
    }

    // Leaves target null, so any callback that casts it fails until target is assigned.
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getWidth(): Int {
        // The result is the measured width minus the collapsed padding on both sides, plus the
        // actual start and end padding; for example, 200 - 2*16 + 12 + 20 = 200.
        return (target as ExtendedFloatingActionButton).measuredWidth - ExtendedFabSizes.collapsedPadding(target as ExtendedFloatingActionButton) * 2 + (target as ExtendedFloatingActionButton).paddingStart + (target as ExtendedFloatingActionButton).paddingEnd
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).paddingStart
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).paddingEnd
    }

    // Only the UUID is kept as target; the vertex count and byte array are not stored.
    constructor(local: UUID, vertices: Int, scalars: ByteArray) {
        this.type = 12
        target = local
    }

    constructor(view: TextView) {
        type = 23

        target = EmojiTextViewHelper(view)
    }

    constructor(filerUri: Uri?, clipDescription: ClipDescription?, linkUri: Uri?) {
        // ContentInfoApi25 is used from API 25 on; earlier versions use InputContentInfoCompat with
        // the same three arguments.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // A null file URI or clip description throws NullPointerException here before any
            // object is built.
            android.view.inputmethod.InputContentInfo(filerUri!!, clipDescription!!, linkUri)
        } else
            InputContentInfoCompat(
                filerUri!!, clipDescription!!, linkUri
            )
        this.type = 21
    }

    constructor(handler: ThreadFactory) {
        // With a core size of 0 and a SynchronousQueue, each task goes straight to an idle thread
        // or a newly made one, and idle threads end after 60 seconds.
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            handler
        )
        this.type = 20
    }

    override fun OnBannerClick(data: Any?, position: Int) {
        // The clicked data is not used; position alone picks the banner, and a null banner list
        // throws on the !! check.
        val context = (target as HomeAcrossbannerView).context
        AppUtils.openBanner(
            context,
            (target as HomeAcrossbannerView).banners!![position] as HomeBanner
        )
    }

    override fun getParentStart(): Int {
        // Vertical bounds are used: the parent runs from the top padding to the height minus the
        // bottom padding.
        return (target as LooperLinearLayoutManager).paddingTop
    }

    override fun getParentEnd()= (target as LooperLinearLayoutManager).height - (target as LooperLinearLayoutManager).paddingBottom


    override fun getChildStart(view: View): Int {
        // The child's start includes its top margin, and its end on the next method includes the
        // bottom margin.
        return (target as LooperLinearLayoutManager).getDecoratedTop(view) - (view.layoutParams as RecyclerView.LayoutParams).topMargin
    }

    override fun getChildEnd(view: View): Int {
        return (target as LooperLinearLayoutManager).getDecoratedBottom(view) + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
    }

    override fun getChildAt(index: Int): View? {
        return (target as LooperLinearLayoutManager).getChildAt(index)
    }


    // Together with one event at time 0, this makes the subtitle return the same cue list for
    // every time.
    override fun getNextEventTimeIndex(time: Long): Int {
        return -1
    }

    override fun getEventTime(index: Int): Long {
        return 0L
    }


    override fun getCues(time: Long): MutableList<Cue> {
        // The cue list is the target itself, whatever time is asked for.
        return (target as MutableList<Cue>)
    }


    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // A new wrap_content object is made on each call.
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onError() {
        // Shows a toast on the payment activity and then finishes it.
        CmToast.showLong((target as PayActivity), "支付失败")
        (target as PayActivity).finishAndRelease()
    }

    override fun onCancel() {
        // Type 7 only shows a toast; every other type shows a different toast and finishes the
        // payment activity.
        when (type) {
            7->{
                log.ToastUtils.show("取消选择")
            }
            else->{
                CmToast.showLong((target as PayActivity), "支付已被取消")
                (target as PayActivity).finishAndRelease()
            }
        }

    }


    override fun onSuccess() {
        (target as PayActivity).onPaySuccess()
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // An empty result returns at once, without showing the loading view.
        if (file.ListUtils.isEmpty(result))
            return
        // Only the first picked item is uploaded, by its available path.
        val path = result!![0].availablePath
        val invoiceEditActivity = (target as InvoiceEditActivity)
        invoiceEditActivity.showLoadingView()
        val params = HttpParams().apply {
            put("type", "2")
            put("image[]", File(path))
        }
        // The listener gets the activity and the path, so it has both at hand when the upload call
        // returns.
        PublicHttp.getInstance().getImgUel(params, InvoiceUploadHttpListener(invoiceEditActivity, path))
    }

    // Resets the fragment's page index to 0 and only then calls loadPage.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (target as com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment).pageIndex = 0

        (target as com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment).loadPage()
    }


    fun build(): Headers {
        // The list alternates names and values; headersOf needs an even count and throws
        // IllegalArgumentException otherwise.
        val array = (target as ArrayList<String>).toTypedArray()

        return Headers.headersOf(*array)
    }


    fun add(name: String, value: String) {
        // Name and value go through two helper calls first; addTrimmed skips these calls.
        android.support.v4.media.session.MergedHelpers.d(name)
        android.support.v4.media.session.MergedHelpers.f(value, name)
        addTrimmed(name, value)
    }

    fun addTrimmed(name: String, value: String) {
        (target as ArrayList<String>).apply {
            // Names go at even indices and values at odd ones; add("Accept", " text/html ")
            // appends "Accept" and "text/html".
            add(name); add(value.trim())
        }
    }

    /** Removes every name/value pair whose name matches, ignoring case. */
    fun removeAll(name: String) {
        var i = 0
        while (true) {
            val list = target as ArrayList<String>
            if (i >= list.size) {
                return
            }
            // Only even indices are compared, so a value that equals the name is never matched.
            if (name.equals(list[i], ignoreCase = true)) {
                list.removeAt(i)
                list.removeAt(i)
                // Two items were removed, so i is moved back and the += 2 below leaves it at the
                // same index; for [a,1,b,2,A,3] with "a", i stays 0, skips b to 2, removes A and
                // stops with [b,2].
                i -= 2
            }
            i += 2
        }
    }

    override fun apply(typeface: Typeface?) {
        // The helper keeps its font callback and typeface private: its public setter cancels a
        // pending font load and recalculates only when the typeface really changes.
        (target as CollapsingTextHelper).setCollapsedTypeface(typeface)

    }

    fun screenToLngLat(point: Point?, callback: AMapCallback<*>) {
        if (point == null)
            // A null point returns without ever calling the callback.
            return
        val screenX: Float = point.x.toFloat()
        val screenY: Float = point.y / Density.density
        // Both coordinates are divided by the density; with density 3, point (300, 600) becomes
        // "[100.0,200.0]".
        val x = screenX / Density.density
        val latlng = "[" + x + "," + screenY + "]"
        (target as MapWebController).callJsWithCallback("screenToLngLat", BridgeCallback(callback, 0), BridgeArgs(latlng))
    }

    fun lngLatToScreen(lng: LatLng, callback: AMapCallback<*>) {
        val lng2 = lng.latitude
        val lat = lng.longitude
        // The string puts longitude first, then latitude: LatLng(30.5, 114.3) gives
        // "[114.3,30.5]".
        val latlng = "[$lat,$lng2]"
        (target as MapWebController).callJsWithCallback("lngLatToScreen", BridgeCallback(callback, 1), BridgeArgs(latlng))

    }

    override fun onConfigResult(info: ConfigResult) {
        val msg = Message()
        val task = target as ManifestTask
        try {
            val lOG: ConfigDetail? = (info.detail as ConfigDetail?)
            if (lOG != null)
                // The message carries a FlagHolder only when the result has a detail; otherwise
                // obj stays null.
                msg.obj = FlagHolder(
                    lOG.value
                )
            (info.json as JSONObject?)?.apply {
                val obj: JSONObject? = optJSONObject("184")
                if (obj != null) {
                    // Each section is applied first and then stored as a string in Prefs under its
                    // own key; a missing section is skipped.
                    FileDownloader.dispatchConfig(obj)
                    Prefs.put(
                        FileDownloader.appContext, "cache_control",
                        obj.toString()
                    )
                }
            }
            (info.json as JSONObject?)?.apply {
                val obj: JSONObject? = optJSONObject("185")
                if (obj != null) {
                    FileDownloader.applyRouteLimits(obj)
                    Prefs.put(
                        FileDownloader.appContext, "parm_control",
                        obj.toString()
                    )
                }
            }
        } catch (e: Throwable) {
            // Any throwable here is logged and not rethrown, so the finally block still runs.
            ErrorLog.log("ManifestConfig", "run", e)
        } finally {
            // The message is sent even after a failure, possibly with no obj, and is dropped if
            // the listener is null.
            msg.what = 3
            ((task.config as FileDownloader).target as CountdownListener?)?.sendMessage(msg)
        }
    }

    companion object {
        @JvmField
        var instance: TaggedWrapper? = null

        /** Reads the profile and level bytes and returns a wrapper holding the codecs string, or null for an unknown profile. */
        @JvmStatic
        fun parse(h265Seq: ByteParser): TaggedWrapper? {
            // The two skipped bytes come before the profile byte; the next byte also supplies 5
            // compatibility bits.
            h265Seq.skip(2)
            val generalProfileIdc = h265Seq.readUnsignedByte()
            val profileIDC  =  generalProfileIdc shr 1
            // The top 5 bits of the second byte are joined with the low bit of the first byte as
            // bit 5, giving a value from 0 to 63.
            val profileCompat = (h265Seq.readUnsignedByte() shr 3 and 0x1F) or ((generalProfileIdc and 0x1) shl 5)
            var profilePrefix = ""
            if (profileIDC == 4 || profileIDC == 5 || profileIDC == 7) {
                profilePrefix = "dvhe"
            } else if (profileIDC == 8) {
                profilePrefix = "hev1"
            }else if (profileIDC == 9) {
                profilePrefix = "avc3"
            } else {
                // Any other profile value returns null, and no wrapper is made.
                return null
            }
            val dotZero = ".0"
            val valueSeparator = if (profileCompat >= 10) "." else dotZero
            // For bytes 0x10 and 0x28, the profile is 8 and the compatibility value is 5, which
            // gives "hev1.08.05"; a value of 12 would give "hev1.08.12".
            return  TaggedWrapper( (( profilePrefix + dotZero) + profileIDC) + valueSeparator + profileCompat, 18)
        }
    }
}
