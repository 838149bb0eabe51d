package app.speech

import actionmode.ActionModeCallback
import actionmode.ActionModeOwner
import actionmode.ActionModeWrapper
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.collection.b_2
import androidx.collection.e_2
import androidx.collection.l_2
import androidx.emoji2.text.p_2
import androidx.emoji2.text.t_2
import checks.Checks
import com.amap.api.maps.model.BitmapDescriptor
import com.google.android.exoplayer2.f2_2
import com.iflytek.msc.MSC
import com.iflytek.msc.MSCSessionInfo
import device.DeviceInfo
import common.DeviceUtil
import common.InitCallback
import emojimeta.MetadataList
import logging.AppLogger
import logging.TraceUtil
import app.map.AppDelegate
import app.map.ErrorLog
import mapcore.ErrorLogger
import app.map.ImageResponse
import mapcore.RequestSigner
import app.map.ResourceEntry
import app.map.StringUtil
import menu.ActionMenu
import menu.MenuBuilder
import menu.MenuItemWrapper
import menusupport.CompatMenuItem
import netutil.NamedThreadFactory
import netutil.NetUtil
import okhttp3.internal.connection.f
import okhttp3.internal.connection.RealCall
import pools.ListPool
import protocol.ProtocolConfig
import speecherror.NetworkException
import app.util.AppHelpers
import app.util2.StreamUtil
import tls.TrustAllManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Collections
import java.util.Hashtable
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.TrustManager

class SpeechSession : ActionModeCallback {

    var state: Any? = null
    var pending: Any? = null
    var session: Any? = null
    var config: Any? = null

    constructor(request: AppDelegate, trustData: String) {
        this.pending = null
        this.state = null
        this.session = request
        this.config = trustData
    }

    constructor(i0: Int) {
        when (i0) {
            6 -> {
                state = b_2<Any?, Any?>()
                pending = SparseArray<Any>()
                session = e_2<Any?>()
                config = b_2<Any?, Any?>()
            }
            7 -> {
                this.pending = ArrayDeque<f>()
                this.session = ArrayDeque<f>()
                this.config = ArrayDeque<RealCall>()
            }
            else -> {
                state = ListPool<Any>(10)
                this.pending = l_2<Any?, Any?>()
                this.session = ArrayList<Any?>()
                this.config = HashSet<Any?>()
            }
        }
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        this.config = typeface
        this.pending = metadataList
        this.session = t_2(1024)
        val listOffset = metadataList.fieldOffset(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(position) + position
            charCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // two chars per codepoint
        this.state = CharArray(charCount * 2)
        val countOffset = metadataList.fieldOffset(6)
        val itemCount: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val metadata = p_2(this, index)
            val item = metadata.c()
            val idOffset = item.fieldOffset(4)
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            Character.toChars(codepoint, state as CharArray, index * 2)
            Checks.require(metadata.b() > 0, "invalid metadata codepoint length")
            val lastIndex = metadata.b() - 1
            (session as t_2).a(metadata, 0, lastIndex)
        }
    }

    constructor()

    fun endSession(hints: String) {
        if (state as CharArray? == null) {
            return
        }
        AppLogger.info("sessionEnd enter ")
        val startTime = System.currentTimeMillis()
        AppLogger.info(
            "sessionEnd leavel:" + (MSC.QISRSessionEnd(state as CharArray?, hints.toByteArray(Charset.defaultCharset())) == 0) +
                " time:" + (System.currentTimeMillis() - startTime)
        )
        state = null
        pending = null
    }

    @Synchronized
    fun setSessionInfo(info: String?) {
        if (!TextUtils.isEmpty("sessinfo") && !TextUtils.isEmpty(info)) {
            val handle = state as CharArray?
            if (handle != null) {
                try {
                    MSC.QISRSetParam(handle, "sessinfo".toByteArray(charset("utf-8")), info!!.toByteArray(charset("utf-8")))
                } catch (i2: UnsupportedEncodingException) {
                    AppLogger.error()
                }
                return
            }
        }
    }

    @Synchronized
    @Throws(NetworkException::class)
    fun writeAudio(len: Int, status: Int, data: ByteArray?) {
        val ret = MSC.QISRAudioWrite(state as CharArray?, data, len, status, config as MSCSessionInfo)
        AppLogger.debug("QISRAudioWrite length:$len")
        if (ret != 0) {
            throw NetworkException(0)
        }
    }

    fun loadResource(url: String?, path: String?, mimeType: String?, encoding: String?): ResourceEntry? {
        if (url == null) {
            return null
        }
        val cacheKey = url.replace("file:///android_asset/", "")
        synchronized(this) {
            if ((state as HashMap<Any?, Any?>).containsKey(cacheKey)) {
                return (state as HashMap<Any?, Any?>)[cacheKey] as ResourceEntry?
            }
        }
        if (cacheKey.contains("localhost_amap_bimap")) {
            synchronized(this) {
                return (state as HashMap<Any?, Any?>)[cacheKey] as ResourceEntry?
            }
        }
        var mime = mimeType
        var contentEncoding = encoding
        if (mime == null && contentEncoding == null) {
            mime = if (cacheKey.contains("png")) {
                "image/png"
            } else if (cacheKey.contains("/maps")) {
                "application/javascript;charset=utf-8"
            } else {
                ""
            }
            contentEncoding = if (cacheKey.contains("png") || cacheKey.contains("/maps")) {
                "gzip"
            } else {
                ""
            }
        }
        var resourcePath = path
        if (resourcePath == null) {
            resourcePath = try {
                URL(cacheKey).path
            } catch (e: MalformedURLException) {
                null
            }
        }
        val filePath = ((pending as String?) + File.separator + resourcePath).replace("//", "/")
        var wakeBytes: ByteArray? = null
        var fileInputStream: FileInputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            val file = File(filePath)
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                val buffer = ByteArray(1024)
                byteArrayOutputStream = ByteArrayOutputStream()
                while (true) {
                    val n = fileInputStream.read(buffer)
                    if (n == -1) {
                        break
                    }
                    byteArrayOutputStream.write(buffer, 0, n)
                }
                wakeBytes = byteArrayOutputStream.toByteArray()
            }
        } catch (e: Throwable) {
            ErrorLog.report("FileUtil", "readFileContents", e)
            ErrorLogger.record(e)
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close()
                } catch (e: Throwable) {
                }
            }
            ErrorLogger.closeQuietly(fileInputStream)
        }

        if (wakeBytes == null) {
            val assetPath = ((session as String?) + File.separator + resourcePath).replace("//", "/")
            val manager = (config as Context).assets
            var stream: InputStream? = null
            try {
                stream = manager.open(assetPath)
                val available = stream.available()
                if (available != 0) {
                    val data = ByteArray(available)
                    var offset = 0
                    while (offset < available) {
                        offset += stream.read(data, offset, available - offset)
                    }
                    wakeBytes = data
                }
            } catch (e: IOException) {
            } catch (e: OutOfMemoryError) {
            } finally {
                ErrorLogger.closeQuietly(stream)
            }
        }
        return if (wakeBytes != null) {
            ResourceEntry(mime, contentEncoding, wakeBytes)
        } else {
            null
        }
    }

    fun sendRequest() {
        val request = session as AppDelegate? ?: return
        try {
            val connection: HttpURLConnection
            val url = request.buildUrl()
            if ("https" != url.protocol.lowercase()) {
                connection = url.openConnection() as HttpURLConnection
            } else {
                val httpsConnection = url.openConnection() as HttpsURLConnection
                connection = httpsConnection
                val trustData = config as String?
                val sslContext: SSLContext = try {
                    val context = SSLContext.getInstance("TLS")
                    context.init(null, arrayOf<TrustManager>(TrustAllManager(trustData)), null)
                    context
                } catch (e: Exception) {
                    throw IOException(e.message)
                }
                httpsConnection.sslSocketFactory = sslContext.socketFactory
            }
            connection.requestMethod = "POST"
            connection.readTimeout = 60000
            connection.connectTimeout = 30000
            connection.instanceFollowRedirects = true
            connection.useCaches = false
            connection.doOutput = true
            val writer = OutputStreamWriter(connection.outputStream, "UTF-8")
            writer.write(request.body as String)
            writer.flush()
            writer.close()
            connection.connect()
            if (connection.responseCode == 200) {
                val inputStream = connection.inputStream
                state = inputStream
                if (inputStream != null) {
                    pending = StreamUtil.readAll(inputStream)
                }
            } else if (connection.responseCode != 401 && connection.responseCode != 404) {
                connection.responseCode
            }
        } catch (e: SSLHandshakeException) {
        } catch (e: IOException) {
        } catch (e: IllegalStateException) {
        } catch (e: Exception) {
        } finally {
            try {
                (state as InputStream?)?.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun destroyActionMode(mode: ActionModeOwner) {
        val wrapper = getActionModeWrapper(mode)
        (state as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    fun cacheBitmap(descriptor: BitmapDescriptor?) {
        if (descriptor == null) {
            return
        }
        try {
            val id = descriptor.id
            if ((state as HashMap<Any?, Any?>).containsKey(id)) {
                return
            }
            synchronized(this) {
                if (!(state as HashMap<Any?, Any?>).containsKey(id)) {
                    val bm = descriptor.bitmap
                    val baos = ByteArrayOutputStream()
                    bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val cache = state as HashMap<Any?, Any?>
                    val baosBytes = baos.toByteArray()
                    bm.width
                    bm.height
                    cache[id] = ImageResponse("image/png", "", baosBytes)
                }
            }
        } catch (e: Throwable) {
        }
    }

    fun withApiKey(url: String): String {
        val key = pending as String?
        if (url.contains(key!!)) {
            return url
        }
        if (!url.contains("key=AMAP_API_KEY_PLACEHOLDER")) {
            return if (url.contains("?")) f2_2.F(url, "&key=", key) else f2_2.F(url, "?key=", key)
        }
        return url.replace("key=AMAP_API_KEY_PLACEHOLDER", "key=" + key)
    }

    override fun actionItemClicked(mode: ActionModeOwner, menuItem: MenuItem): Boolean {
        val action = getActionModeWrapper(mode)
        val item = MenuItemWrapper(pending as Context, menuItem as CompatMenuItem)
        return (state as ActionMode.Callback).onActionItemClicked(action, item)
    }

    fun signUri() {
        var url: String? = (session as Uri).toString()
        if (url != null) {
            try {
                if (url.contains("v=nativeJSVersion")) {
                    url = url.replace("v=nativeJSVersion", "v=2.0")
                }
                url = withApiKey(url)
                var query = URL(url).query
                val params = Hashtable<String, String>(16)
                if (query != null) {
                    if (url.contains("restapi.amap.com/v3/log/init")) {
                        query = URLDecoder.decode(query, "utf-8")
                    }
                    val pairs = query!!.split("&").dropLastWhile { it.isEmpty() }
                    try {
                        for (pair in pairs) {
                            val parts = pair.split("=").dropLastWhile { it.isEmpty() }
                            val name: String?
                            val value: String?
                            if (parts.size == 2) {
                                name = parts[0]
                                value = parts[1]
                            } else {
                                name = null
                                value = null
                            }
                            if (name != null && value != null) {
                                params[name] = value
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
                val timestamp = RequestSigner.timestamp()
                val signature = RequestSigner.sign(state as Context, timestamp, StringUtil.toQueryString(params))
                url = if (query != null) {
                    "$url&ts=$timestamp&scode=$signature"
                } else {
                    "$url?ts=$timestamp&scode=$signature"
                }
            } catch (e: Throwable) {
            }
        }
        session = Uri.parse(url)
    }

    @Synchronized
    fun cancelAll() {
        for (call in pending as ArrayDeque<f>) {
            call.c.c()
        }
        for (call in session as ArrayDeque<f>) {
            call.c.c()
        }
        for (call in config as ArrayDeque<RealCall>) {
            call.cancel()
        }
    }

    fun existing(visitedNode: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (sorted.contains(visitedNode)) return
        if (visited.contains(visitedNode)) throw RuntimeException("This graph contains cyclic dependencies")
        visited.add(visitedNode)
        val edges = (pending as l_2<Any?, Any?>).get(visitedNode) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                this.existing(edges[i], sorted, visited)
            }
        }
        visited.remove(visitedNode)
        sorted.add(visitedNode)
    }

    override fun createActionMode(mode: ActionModeOwner, menu: MenuBuilder): Boolean {
        val action = getActionModeWrapper(mode)
        val menus = config as l_2<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = ActionMenu(pending as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (state as ActionMode.Callback).onCreateActionMode(action, wrappedMenu)
    }

    fun enqueueCall(s: f) {
        synchronized(this) {
            (pending as ArrayDeque<f>).add(s)
            val host = s.c.o.b.e
            var sameHost: f? = null
            for (running in session as ArrayDeque<f>) {
                if (running.c.o.b.e == host) {
                    sameHost = running
                    break
                }
            }
            if (sameHost == null) {
                for (ready in pending as ArrayDeque<f>) {
                    if (ready.c.o.b.e == host) {
                        sameHost = ready
                        break
                    }
                }
            }
            if (sameHost != null) {
                s.a = sameHost.a
            }
        }
        promoteCalls()
    }

    @Synchronized
    fun cls(realCall: RealCall) {
        (config as ArrayDeque<RealCall>).add(realCall)
    }

    override fun prepareActionMode(mode: ActionModeOwner, menu: MenuBuilder): Boolean {
        val action = getActionModeWrapper(mode)
        val menus = config as l_2<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = ActionMenu(pending as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (state as ActionMode.Callback).onPrepareActionMode(action, wrappedMenu)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        if (state as ThreadPoolExecutor? == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = NetUtil.clientName + " Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            state = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
        }
        return state as ThreadPoolExecutor
    }

    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        this.promoteCalls()
    }

    fun finishAsyncCall(call: f) {
        call.a.decrementAndGet()
        this.finishCall(session as ArrayDeque<Any?>, call)
    }

    fun getActionModeWrapper(mode: ActionModeOwner): ActionModeWrapper {
        val wrappers = session as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as ActionModeWrapper?
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(pending as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    @Synchronized
    fun getIntParam(key: String): Int {
        val handle = state as CharArray?
        var value = 0
        if (handle == null) {
            return 0
        }
        try {
            val text = getParam(key)
            if (!TextUtils.isEmpty(text)) {
                value = Integer.parseInt(String(text!!.toCharArray()))
            }
        } catch (exception: Exception) {
            AppLogger.error()
        }
        return value
    }

    @Synchronized
    fun getParam(key: String): String? {
        val handle = state as CharArray? ?: return null
        try {
            if (MSC.QISRGetParam(handle, key.toByteArray(Charset.defaultCharset()), session as MSCSessionInfo) == 0) {
                val value: ByteArray? = null
                return String(value!!)
            }
        } catch (exception: Exception) {
        }
        return null
    }

    fun promoteCalls() {
        val executableCalls = ArrayList<f>()
        synchronized(this) {
            val iterator = (pending as ArrayDeque<f>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                if ((session as ArrayDeque<f>).size >= 64) {
                    break
                }
                if (call.a.get() >= 5) {
                    continue
                }
                iterator.remove()
                call.a.incrementAndGet()
                executableCalls.add(call)
                (session as ArrayDeque<f>).add(call)
            }
            runningCallsCount()
        }
        val size = executableCalls.size
        for (i in 0 until size) {
            val call = executableCalls[i]
            val executor = executorService()
            val realCall = call.c
            try {
                try {
                    executor.execute(call)
                    continue
                } catch (e: RejectedExecutionException) {
                    val failure = InterruptedIOException("executor rejected")
                    realCall.k(failure)
                    call.b.onFailure(realCall, failure)
                }
            } catch (e: Throwable) {
                realCall.n_2.a.finishAsyncCall(call)
                throw e
            }
            realCall.n_2.a.finishAsyncCall(call)
        }
    }

    @Synchronized
    @Throws(NetworkException::class)
    fun writeAudioContinue(len: Int, b: ByteArray?) {
        writeAudio(len, 2, b)
    }

    @Synchronized
    @Throws(NetworkException::class)
    fun endAudio() {
        val data = ByteArray(0)
        TraceUtil.mark()
        AppLogger.info("IsrSession pushEndFlag")
        writeAudio(0, 4, data)
    }

    @Synchronized
    fun queuedCalls(): List<RealCall> {
        val calls = (pending as ArrayDeque<f>).map { it.c }
        return Collections.unmodifiableList(calls)
    }

    @Synchronized
    fun runningCalls(): List<RealCall> {
        val executed = config as ArrayDeque<RealCall>
        val running = session as ArrayDeque<f>
        return Collections.unmodifiableList(executed + running.map { it.c })
    }

    @Synchronized
    fun runningCallsCount(): Int {
        return (session as ArrayDeque<f>).size + (config as ArrayDeque<RealCall>).size
    }

    @Throws(UnsupportedEncodingException::class)
    fun beginSession(context: Context, grammar: String?, config: SpeechConfig) {
        val conf = config.params.copy()
        (conf.map as HashMap<Any?, Any?>).remove("cloud_grammar")
        AppHelpers.addCommonParams(context, conf)
        AppHelpers.addExtraParams(context, conf)
        conf.put("language", "zh_cn", false)
        conf.put("accent", "mandarin", false)
        conf.put("result_type", "json", false)
        conf.put("rse", config.params.getString("rse", "utf-8"), false)
        conf.put("text_encoding", config.params.getString("text_encoding", "utf-8"), false)
        conf.put("ssm", "1", false)
        conf.put("msc.skin", "0", false)
        if (TextUtils.isEmpty(grammar)) {
            conf.put("subject", "iat", false)
        } else {
            conf.put("subject", "asr", false)
        }

        val auf: Int = config.sampleRate
        // 音频数据格式
        conf.put("auf=audio/L16;rate", Integer.toString(auf), false)
        if (auf == 16000) {
            conf.put("aue", "speex-wb", false)
        } else {
            conf.put("aue", "speex", false)
        }

        conf.put("vad_bos", Integer.toString(if (config.extendedVad) 5000 else 4000), false)
        conf.put("vad_eos", Integer.toString(if (config.extendedVad) 1800 else 700), false)
        if (conf.getBoolean("dvc_info", false)) {
            AppHelpers.addCommonParams(context, conf)
            conf.put("dvc", AppHelpers.getDeviceInfo(context), false)
            conf.put("unique_id", DeviceUtil.getUniqueId(context), true)
            if (TextUtils.isEmpty(DeviceInfo.userAgent)) {
                try {
                    val callback = InitCallback(context, 0)
                    Handler(context.mainLooper, callback).sendEmptyMessage(1)
                } catch (e: Throwable) {
                    AppLogger.error()
                }
            }
            var userAgent = DeviceInfo.userAgent
            if (userAgent != null) {
                var index = 0
                while (true) {
                    val replacements = DeviceInfo.replacements
                    if (index >= 2) {
                        break
                    }
                    val pair = replacements[index]
                    userAgent = userAgent!!.replace(pair[0], pair[1])
                    index++
                }
            } else {
                userAgent = null
            }
            if (TextUtils.isEmpty(DeviceInfo.deviceType)) {
                try {
                    val screenSize = context.resources.configuration.screenLayout and 0xf
                    if (screenSize >= 3) {
                        DeviceInfo.deviceType = "tablet"
                    } else if (screenSize >= 1) {
                        DeviceInfo.deviceType = "handset"
                    } else {
                        DeviceInfo.deviceType = "unknow"
                    }
                } catch (e: Throwable) {
                    AppLogger.error()
                }
            }
            val deviceType = DeviceInfo.deviceType
            conf.put("user_agent", userAgent, false)
            conf.put("device_type", deviceType, false)
            val paramMap = DeviceInfo.collectParams(context)
            (conf.map as HashMap<Any?, Any?>).putAll(paramMap.map as HashMap<Any?, Any?>)
        }

        conf.applyPreset(ProtocolConfig.presetParams)
        val paramString = conf.toString()
        val mTmpTime = SystemClock.elapsedRealtime()

        AppLogger.info("QISRSessionBegin begin, grammar: $grammar")

        synchronized(SpeechSession::class.java) {
            TraceUtil.mark()
            state = if (TextUtils.isEmpty(grammar)) {
                MSC.QISRSessionBegin(null, paramString.toByteArray(charset(config.textCharset())), session as MSCSessionInfo)
            } else {
                MSC.QISRSessionBegin(
                    grammar!!.toByteArray(charset(config.textCharset())),
                    paramString.toByteArray(charset(config.textCharset())),
                    session as MSCSessionInfo
                )
            }
            TraceUtil.mark()
        }

        AppLogger.info("QISRSessionBegin end: 0 time:" + (SystemClock.elapsedRealtime() - mTmpTime))
    }
}
