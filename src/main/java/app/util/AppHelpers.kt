/*
 * Static helpers grouped under one abstract class: integer hashing, null-terminated string
 * encoding, argument checks, color alpha math, theme and resource attribute lookup with fallbacks,
 * integer range and progression arithmetic, camera selection, binary record parsing, WebView
 * cookies and speech-session parameters. Each helper lives in the companion object with
 * @JvmStatic, so Java callers reach it as a plain static method. The helpers keep no shared state
 * and do not call one another, so they can be used in any order. The three resource readers follow
 * one pattern: try the attribute's resource id through ToastUtils first, then fall back to the
 * array's own getter.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.widget.TintTypedArray
import androidx.core.graphics.ColorUtils
import app.core.MapWebViewAdapter
import app.speech.SpeechParams
import common.DeviceUtil
import device.DeviceInfo
import com.daltaro.guoling.main.page_afront.CountdownListener
import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener
import com.daltaro.guoling.tools.OperationCallback
import com.daltaro.guoling.tools.TaskRunnable
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.material.resources.MaterialAttributes
import java.io.UnsupportedEncodingException
import log.ToastUtils
import media.util.BitReader
import util.range.IntProgression
import util.range.IntRange
import com.daltaro.guoling.main.page_home.zone_all.ZoneFullFragment

abstract class AppHelpers {

    /**
     * The only abstract member; concrete subclasses decide how the fragment is drawn at the two
     * given coordinates.
     */
    abstract fun drawContent(fragment: ZoneFullFragment, f: Float, f2: Float)

    // 常用工具方法

    companion object {

        // Folds the high 32 bits into the low 32 with XOR, then keeps the low 32; e.g.
        // 0x1_0000_0001 becomes 0x1_0000_0000 after XOR, whose low half is 0.
        @JvmStatic
        fun hashLong(data: Long): Int {
            return (data xor (data ushr 32)).toInt()
        }

        /**
         * Walks up the parent chain of [editText] when a connection exists and the editor has no hint.
         * The parents found are not used.
         */
        @JvmStatic
        fun walkToRootParent(editorInfo: EditorInfo, inputConnection: InputConnection?, editText: TextView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            var receiver: Any? = editText.parent
            while (receiver is View) {
                receiver = receiver.parent

            }
        }
    }

        // Encodes with the named charset and appends one zero byte, e.g. "ab" in UTF-8 gives three
        // bytes ending in 0; an empty string gives just [0], and an unknown charset name throws
        // UnsupportedEncodingException.
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun toNullTerminatedBytes(ceipherText: String, charsetName:String): ByteArray{
        return if (ceipherText.isNotEmpty()) {
            // The cast reaches java.lang.String.getBytes(String), the overload that takes a
            // charset name and declares the checked exception.
            val messageBytes = (ceipherText as java.lang.String).getBytes(charsetName)
            val len = messageBytes.size + 1
            val result = ByteArray(len)
            messageBytes.copyInto(result)
            result[len - 1] = 0
            result
        } else {
            byteArrayOf(0)
        }
    }

        @JvmStatic
        fun logError(msg: String?, t: Throwable?) {
           System.err.println(msg)
           System.err.println("Reported exception:");
        }

        // Writes to standard error with a fixed prefix instead of going through android.util.Log.
        @JvmStatic
        fun logInfo(msg: String?) {
           System.err.println("SLF4J: $msg")
       }

        // The message string is built by the caller before the check, so it costs the same whether
        // or not the check fails.
        @JvmStatic
        fun requireTrue(value: Boolean, lazyMessage: String) {
            if (!value) {
                throw IllegalArgumentException(lazyMessage)
            }
        }

        // Scales the color's existing alpha by alpha/255 with integer division, e.g. existing
        // alpha 200 and alpha 128 give 25600/255 = 100; alpha must stay within 0..255 or
        // setAlphaComponent rejects the result.
        @JvmStatic
        fun scaleColorAlpha(color: Int, alpha: Int): Int {
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        // The 1.3 bound is inclusive: a scale of 1.3 counts as large, 1.15 does not.
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun createDrmSession(drmListener: MediaDrmCallback): DefaultDrmSessionManager {
            MapWebViewAdapter()
            HashMap<Any, Any>()
            throw NullPointerException()
        }

        // Zero passes; only negative counts throw, and the exception carries no message.
        @JvmStatic
        fun requireNonNegative(count: Int) {
            if (count < 0) throw IllegalArgumentException()
        }

        // Scales the overlay's alpha by alphaValue, rounding to the nearest int, then composites
        // it over baseColor, e.g. overlay alpha 255 at 0.5 gives round(127.5) = 128; alphaValue
        // outside 0..1 yields an alpha outside 0..255, which setAlphaComponent rejects.
        @JvmStatic
        fun applyAlphaOverlay(alphaValue: Float, baseColor: Int, overlayColor: Int): Int {
            val alphaComponent = ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaValue))
            return ColorUtils.compositeColors(alphaComponent, baseColor)
        }

        // resolveOrThrow fails when the view's theme lacks the attribute, and it names the view's
        // class in that error.
        @JvmStatic
    fun resolveViewAttr(attrId: Int, view: View): Int {
        return MaterialAttributes.resolveOrThrow(view.context, attrId, view::class.java.canonicalName)
    }

        // Turns the half-open start until endExclusive into a closed range with step 1, e.g. (2,
        // 5) becomes 2..4; Int.MIN_VALUE is special-cased because subtracting 1 from it would wrap
        // around to Int.MAX_VALUE.
        @JvmStatic
        fun start(start: Int, endExclusive: Int): IntRange {
            return if (endExclusive > Int.MIN_VALUE) {
                IntRange(start, endExclusive -1,1)
            } else {
                IntRange.EMPTY
            }
        }

        // Throws NullPointerException rather than IllegalArgumentException, so callers catching
        // one type will not see the other.
        @JvmStatic
        fun requireNotNull(value: Any?, lazyMessage: String) {
            if (value == null) {
                throw NullPointerException(lazyMessage)
            }
        }

        // Falls back to the wrapper's own getColorStateList when the attribute is absent, is not a
        // resource reference (id 0) or the loader returns null; that fallback may itself return
        // null.
        @JvmStatic
        fun getColorStateListFromWrapper(context: Context, typedArray: TintTypedArray, attrId:Int):ColorStateList?{
            // The raw TypedArray is read because it exposes hasValue and getResourceId directly.
            val tintTypedArray = typedArray.wrappedTypeArray as TypedArray
            if (tintTypedArray.hasValue(attrId)) {
                val resourceId = tintTypedArray.getResourceId(attrId, 0)
                if (resourceId != 0) {
                    val value = ToastUtils.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value;
                    }
                }
            }

            return typedArray.getColorStateList(attrId)

        }

        // Finds the last element actually reached when stepping from start toward endInclusive;
        // floored mod keeps remainders non-negative for negative inputs. With step 4, 1 to 10: (10
        // mod 4 − 1 mod 4) mod 4 = 1, so the last is 9 (1, 5, 9). With step −4, 10 to 1: (10 mod 4
        // − 1 mod 4) mod 4 = 1, so the last is 2 (10, 6, 2). An empty progression returns
        // endInclusive unchanged.
        @JvmStatic
        fun getProgressionLast(start: Int, endInclusive: Int, step: Int): Int {
            return if (step > 0) {
                if (start >= endInclusive) endInclusive else endInclusive - (
                    endInclusive.mod(step) - start.mod(step)
                ).mod(step)
            } else if (step < 0) {
                if (start <= endInclusive) {
                    endInclusive
                } else {
                    endInclusive + (
                        start.mod(-step) - endInclusive.mod(-step)
                    ).mod(-step)
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
        }

        // Same lookup and fallback order as the TintTypedArray version, but on a plain TypedArray.
        @JvmStatic
        fun getColorStateListCompat(context:Context, typedArray: TypedArray, attrId: Int): ColorStateList? {
            if (typedArray.hasValue(attrId)) {
                val resourceId = typedArray.getResourceId(attrId, 0)
                if (resourceId != 0) {
                    val value = ToastUtils.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getColorStateList(attrId)
        }

        @JvmStatic
        fun getDimensionPixelSizeCompat(context: Context, typedArray:  TypedArray, attrId: Int, defaultValue: Int): Int {
            val tv = TypedValue()
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a ?attr reference, so tv.data holds an
            // attribute id that must be resolved against the context's theme.
            return if ((typedArray.getValue(attrId, tv) && tv.type == 2)) {
                val data = intArrayOf(tv.data)
                val a = context.theme.obtainStyledAttributes(data)
                val result = a.getDimensionPixelSize(0, defaultValue)
                // recycle returns the styled array to the framework pool; it must come after the
                // read, since the array cannot be used once recycled.
                a.recycle()
                result
            } else {
                typedArray.getDimensionPixelSize(attrId, defaultValue)
            }
        }

        // Resolves the drawable by resource id through ToastUtils first, falling back to the
        // array's own getDrawable, which may return null.
        @JvmStatic
        fun getDrawableCompat(context: Context, typedArray:  TypedArray, i: Int): Drawable? {
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val value = ToastUtils.getDrawable(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getDrawable(i)
        }

        @JvmStatic
        fun startTaskThread(context: Activity, url:String, operationCallback: OperationCallback) {
            val taskRunnable = TaskRunnable()
                taskRunnable.source = context
                taskRunnable.payload = url
                taskRunnable.owner = operationCallback
                taskRunnable.receiver = CountdownListener(taskRunnable, 3)
            // All fields are assigned before start(), and Thread.start makes those writes visible
            // to the new thread.
            Thread(taskRunnable).start()
        }

        /**
         * Opens the first back-facing camera, or camera #0 if none faces back.
         * Returns null if the device has no cameras.
         */
        @JvmStatic
        fun openBackFacingCamera(): Camera? {
            val numCameras = Camera.getNumberOfCameras()
            if (numCameras == 0) {
                Log.w("p1.a", "No cameras!")
                return null
            }
            var index = 0
            // If no camera faces back, the loop exits with index equal to numCameras, which
            // selects the camera #0 branch below.
            while (index < numCameras) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(index, cameraInfo)
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break
                }
                index++
            }

            val camera: Camera
            if (index < numCameras) {
                Log.i("p1.a", "Opening camera #$index")
                // Camera.open throws a RuntimeException if the camera cannot be connected, e.g.
                // when another client holds it.
                camera = Camera.open(index)

            } else {
                Log.i("p1.a", "No camera facing back; returning camera #0")
                camera = Camera.open(0)
            }

            return camera
        }

        /**
         * Reads a block of 18-byte entries; a first value of -1 ends the table early.
         * The reader is left at the end of the block.
         */
        @JvmStatic
        fun parseStudyPayRecords(keyValue:BitReader): DateTimeSelectListener {
            // Each entry is 8 + 8 + 2 = 18 bytes, so a length of 40 gives 2 entries and 4 leftover
            // bytes.
            keyValue.skipBytes(1)
            val length = keyValue.readUnsignedInt24()
            // end is fixed before any entry is read, so the final skip reaches the block end
            // whether the loop finishes or breaks at the -1 marker.
            val end = keyValue.position.toLong() + length
            val count = length / 18
            var times = LongArray(count)
            var offsets = LongArray(count)
            for (index in 0 until count) {
                val value = keyValue.readLong()
                if (value == -1L) {
                    times = times.copyOf(index)
                    offsets = offsets.copyOf(index)
                    break
                }
                times[index] = value
                offsets[index] = keyValue.readLong()
                keyValue.skipBytes(2)
            }
            keyValue.skipBytes((end - keyValue.position).toInt())
            return DateTimeSelectListener(times, 14, offsets, false)
        }

        /**
         * Returns a copy of [homeButChildListener] with the given [step], keeping the direction of the original.
         *
         * @throws IllegalArgumentException if [step] is not positive.
         */
        @JvmStatic
        fun toStepProgression(homeButChildListener: IntProgression, step: Int): IntProgression {
            if (!(step > 0)) throw IllegalArgumentException("Step must be positive, was: $step.")

            // first and last are copied unchanged; only the step's sign follows the original, e.g.
            // an original step of −1 with step 3 gives −3.
            return IntProgression(homeButChildListener.first, homeButChildListener.last, if(homeButChildListener.step > 0)step else -step)
        }

        @JvmStatic
        fun setSessionCookie(url: String?, token: String?){
        // A null or empty url leaves every cookie untouched; a null token is written as the text
        // "token=null".
        if (!TextUtils.isEmpty(url)) {
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true) // 设置接受 cookie
            cookieManager.removeSessionCookie() // 移除会话 cookie
            // Clears every stored cookie for all sites, so after this call the token cookie for
            // url is the only cookie left.
            cookieManager.removeAllCookie()
            cookieManager.setCookie(url, "token=$token") // 设置 token
            // flush writes the cookie store to persistent storage.
            cookieManager.flush() // 同步 cookie
        }
        }

        /**
         * Parameters every speech session carries about the app: its package and version.
         */
        @JvmStatic
        fun addCommonParams(context: Context, params: SpeechParams) {
            params.put("app.name", context.packageName, false)
            try {
                // getPackageInfo throws NameNotFoundException when the package cannot be found;
                // the catch then leaves app.ver unset while app.name stays added.
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                params.put("app.ver", info.versionName, false)
            } catch (e: Exception) {
            }
        }

        /**
         * Parameters of this device's session: the device id the speech module keeps.
         */
        @JvmStatic
        fun addExtraParams(context: Context, params: SpeechParams) {
            params.put("device_id", DeviceUtil.getUniqueId(context), false)
        }

        /**
         * The device as one parameter value: make and model, with characters that would break the
         * parameter text replaced.
         */
        @JvmStatic
        fun getDeviceInfo(context: Context): String {
            var text = Build.MANUFACTURER + " " + Build.MODEL
            // Pairs are applied in list order, so a later pair also acts on text produced by an
            // earlier replacement.
            for (pair in DeviceInfo.replacements) {
                text = text.replace(pair[0], pair[1])
            }
            return text
        }

    }
}
