/*
 * Puts several unrelated helpers behind one class whose four untyped fields change meaning with
 * the constructor used. The helpers are an iFlytek MSC speech-recognition session, a local
 * resource and bitmap cache, an HTTP POST helper, an appcompat-to-framework ActionMode callback
 * adapter, an OkHttp-style call dispatcher, a depth-first dependency sort and an emoji2 repository
 * holder. Each method casts state, pending, session and config to the types it expects. A method
 * therefore only works on an instance whose fields were filled for its role; any other instance
 * throws ClassCastException. The dispatcher role is driven by QueuedCall, which runs each call on
 * the shared executor and calls back into finishAsyncCall when done.
 */
package app.speech

import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback
import androidx.appcompat.view.ActionMode as ActionModeOwner
import androidx.appcompat.view.ActionModeWrapperAccess
import androidx.appcompat.view.SupportActionModeWrapper as ActionModeWrapper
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
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenu
import androidx.core.util.Pools
import androidx.emoji2.text.EmojiRepoAccess
import com.amap.api.maps.model.BitmapDescriptor
import com.google.android.exoplayer2.StringConcat
import com.iflytek.msc.MSC
import com.iflytek.msc.MSCSessionInfo
import device.DeviceInfo
import common.DeviceUtil
import common.InitCallback
import androidx.emoji2.text.flatbuffer.MetadataList
import logging.AppLogger
import logging.TraceUtil
import app.map.AppDelegate
import app.map.ErrorLog
import mapcore.ErrorLogger
import app.map.ImageResponse
import mapcore.RequestSigner
import app.map.ResourceEntry
import app.map.StringUtil
import androidx.appcompat.view.menu.MenuWrapperICS as ActionMenu
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import androidx.core.internal.view.SupportMenuItem as CompatMenuItem
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.internal.threadFactory
import okhttp3.internal.connection.RealCall
import protocol.ProtocolConfig
import errors.NetworkException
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
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.TrustManager

class SpeechSession : ActionModeCallback {

    /**
     * The fields are untyped on purpose, because each role stores different things here. In the
     * speech role, state is the MSC session handle. In the caches it is a HashMap, in the
     * dispatcher the lazily built executor, in the action-mode role the framework
     * ActionMode.Callback, and for sendRequest the response stream.
     */
    var state: Any? = null
    var pending: Any? = null
    var session: Any? = null
    var config: Any? = null

    /**
     * Sets up the HTTP role: sendRequest reads the request from session and passes the config
     * string to TrustAllManager for HTTPS. It fills state with the response stream and pending
     * with the body text.
     */
    constructor(request: AppDelegate, trustData: String) {
        this.pending = null
        this.state = null
        this.session = request
        this.config = trustData
    }

    /**
     * The argument picks the field layout. 6 fills four maps and arrays. 7 fills three deques for
     * the dispatcher: ready async calls, running async calls and running synchronous calls; state
     * stays null until executorService builds it. Any other value gives a pool of 10, a
     * SimpleArrayMap of dependency edges, a list and a set.
     */
    constructor(i0: Int) {
        when (i0) {
            6 -> {
                state = ArrayMap<Any?, Any?>()
                pending = SparseArray<Any>()
                session = LongSparseArray<Any?>()
                config = ArrayMap<Any?, Any?>()
            }
            7 -> {
                this.pending = ArrayDeque<QueuedCall>()
                this.session = ArrayDeque<QueuedCall>()
                this.config = ArrayDeque<RealCall>()
            }
            else -> {
                state = Pools.SimplePool<Any>(10)
                this.pending = SimpleArrayMap<Any?, Any?>()
                this.session = ArrayList<Any?>()
                this.config = HashSet<Any?>()
            }
        }
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        this.config = typeface
        this.pending = metadataList
        // The repository is built by emoji2 itself from the list: the lookup tree of every
        // emoji's code points (session) and the emoji as characters, two per code point (state).
        val repo = EmojiRepoAccess.create(typeface, metadataList)
        this.session = EmojiRepoAccess.rootNode(repo)
        this.state = repo.emojiCharArray
    }

    constructor()

    /**
     * Does nothing when no session handle is held, so a second call is a no-op. Otherwise it
     * passes the hints encoded in the platform default charset and logs whether MSC returned 0
     * along with the elapsed milliseconds.
     */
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
        // Clearing the handle makes getParam return null and getIntParam return 0 from now on, and
        // makes a second endSession return at once.
        state = null
        pending = null
    }

    @Synchronized
    fun setSessionInfo(info: String?) {
        // Only acts when info is non-empty and a session handle exists; both the key and the value
        // go to MSC encoded as UTF-8. An encoding failure is logged and otherwise ignored.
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
        // The handle comes from state and the status block from config, so config must hold an
        // MSCSessionInfo. Any nonzero MSC return becomes NetworkException(0), after the length has
        // already been logged.
        val ret = MSC.QISRAudioWrite(state as CharArray?, data, len, status, config as MSCSessionInfo)
        AppLogger.debug("QISRAudioWrite length:$len")
        if (ret != 0) {
            throw NetworkException(0)
        }
    }

    /**
     * Looks up the cache in state first, then a file under the directory in pending, then an asset
     * under the prefix in session, read through the Context in config. It returns null for a null
     * url, or when neither the file nor the asset yields bytes.
     */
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
        // Keys with this marker are answered from the cache only, never from disk. After the miss
        // above this returns whatever the map holds now, which is null unless another thread added
        // it in between.
        if (cacheKey.contains("localhost_amap_bimap")) {
            synchronized(this) {
                return (state as HashMap<Any?, Any?>)[cacheKey] as ResourceEntry?
            }
        }
        var mime = mimeType
        var contentEncoding = encoding
        // Defaults apply only when both values are null. A key containing "png" gets image/png
        // with gzip, and this check wins over "/maps". A key containing "/maps" gets the
        // JavaScript type with gzip, and anything else gets empty strings for both.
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
        // Without an explicit path, the path part of the key parsed as a URL is used; a key that
        // does not parse gives a null path.
        var resourcePath = path
        if (resourcePath == null) {
            resourcePath = try {
                URL(cacheKey).path
            } catch (e: MalformedURLException) {
                null
            }
        }
        // Joins the base directory and the path, then collapses doubled slashes. For example,
        // "/data/res" plus "/maps/a.js" gives "/data/res//maps/a.js", which becomes
        // "/data/res/maps/a.js".
        val filePath = ((pending as String?) + File.separator + resourcePath).replace("//", "/")
        var wakeBytes: ByteArray? = null
        var fileInputStream: FileInputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            val file = File(filePath)
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                // Copies the file in 1024-byte chunks until read returns -1.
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
            // The asset path is built the same way as the file path, but from the prefix held in
            // session.
            val assetPath = ((session as String?) + File.separator + resourcePath).replace("//", "/")
            val manager = (config as Context).assets
            var stream: InputStream? = null
            try {
                stream = manager.open(assetPath)
                // The buffer is sized by available(), so an asset reporting 0 bytes yields no
                // data. The loop keeps reading until the buffer is full.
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
        // loadResource only reads the cache in state and never stores what it loads; entries in it
        // come from cacheBitmap.
        return if (wakeBytes != null) {
            ResourceEntry(mime, contentEncoding, wakeBytes)
        } else {
            null
        }
    }

    /**
     * Needs an AppDelegate in session and returns silently without one. It POSTs request.first as
     * a UTF-8 body, and every exception is swallowed, so callers learn the outcome only from
     * pending being set.
     */
    fun sendRequest() {
        val request = session as AppDelegate? ?: return
        try {
            val connection: HttpURLConnection
            val url = request.getUrl()
            if ("https" != url.protocol.lowercase()) {
                connection = url.openConnection() as HttpURLConnection
            } else {
                val httpsConnection = url.openConnection() as HttpsURLConnection
                connection = httpsConnection
                // An HTTPS connection gets an SSLContext whose only trust manager is built from
                // the config string. Any error while building it becomes an IOException, which is
                // caught below like other I/O failures.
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
            // Read timeout is 60000 ms and connect timeout 30000 ms; redirects are followed and
            // caches are off.
            connection.requestMethod = "POST"
            connection.readTimeout = 60000
            connection.connectTimeout = 30000
            connection.instanceFollowRedirects = true
            connection.useCaches = false
            connection.doOutput = true
            val writer = OutputStreamWriter(connection.outputStream, "UTF-8")
            writer.write(request.first as String)
            writer.flush()
            writer.close()
            connection.connect()
            // Only a 200 response stores the stream in state and the full body in pending; any
            // other code leaves both as they were.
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
            // Closes whatever stream state holds, which can be one left from an earlier call if
            // this one did not reach a 200.
            try {
                (state as InputStream?)?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each action-mode callback wraps the appcompat mode through getActionModeWrapper and forwards
     * it to the framework callback held in state; pending must hold the Context.
     */
    override fun onDestroyActionMode(mode: ActionModeOwner) {
        val wrapper = getActionModeWrapper(mode)
        (state as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    /**
     * Uses a double-checked pattern: a lock-free containsKey gives a fast exit, and the check is
     * repeated under the lock so two threads never both compress the same id. Any Throwable, such
     * as one from a recycled bitmap, is swallowed and leaves no entry.
     */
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
            return if (url.contains("?")) StringConcat.F(url, "&key=", key) else StringConcat.F(url, "?key=", key)
        }
        return url.replace("key=AMAP_API_KEY_PLACEHOLDER", "key=" + key)
    }

    override fun onActionItemClicked(mode: ActionModeOwner, menuItem: MenuItem): Boolean {
        val action = getActionModeWrapper(mode)
        // Menu items are wrapped afresh on every click, unlike menus, which are cached in config.
        val item = MenuItemWrapper(pending as Context, menuItem as CompatMenuItem)
        return (state as ActionMode.Callback).onActionItemClicked(action, item)
    }

    /**
     * Rewrites the Uri in session in place: it sets the version, adds the API key through
     * withApiKey, then appends ts and a scode signature built from the Context in state, the
     * timestamp and the parsed query parameters. Any Throwable stops the rewrite but still stores
     * the URL as far as it got.
     */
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
                    // For this one endpoint the query is URL-decoded before it is parsed, so the
                    // signature covers the decoded values.
                    if (url.contains("restapi.amap.com/v3/log/init")) {
                        query = URLDecoder.decode(query, "utf-8")
                    }
                    // Only pairs with exactly two parts are kept. For example, "a=1&flag&b=&c=x=y"
                    // yields just a=1: "b=" loses its empty trailing part, and "c=x=y" has three
                    // parts. The null check matters because Hashtable rejects null keys and
                    // values.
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
        // Runs every time, so a second call appends a second ts and scode pair; withApiKey leaves
        // the key alone because it is already present.
        session = Uri.parse(url)
    }

    @Synchronized
    fun cancelAll() {
        // Cancels ready, running async and running synchronous calls, but does not remove them.
        // Each one leaves its deque only when finishCall runs for it.
        for (call in pending as ArrayDeque<QueuedCall>) {
            call.call.cancel()
        }
        for (call in session as ArrayDeque<QueuedCall>) {
            call.call.cancel()
        }
        for (call in config as ArrayDeque<RealCall>) {
            call.cancel()
        }
    }

    /**
     * Depth-first topological sort, where pending maps each node to an ArrayList of nodes it
     * depends on, and dependencies are added to sorted before the node. For example, A→[B] and
     * B→[C] yields C, B, A, while A→[B] and B→[A] throws. Recursion goes one level deeper per edge
     * on the path.
     */
    fun existing(visitedNode: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        // A node already sorted is skipped, so shared dependencies appear once.
        if (sorted.contains(visitedNode)) return
        if (visited.contains(visitedNode)) throw RuntimeException("This graph contains cyclic dependencies")
        visited.add(visitedNode)
        val edges = (pending as SimpleArrayMap<Any?, Any?>).get(visitedNode) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                this.existing(edges[i], sorted, visited)
            }
        }
        // visited holds only the current path, so reaching a node again through a different branch
        // is not mistaken for a cycle.
        visited.remove(visitedNode)
        sorted.add(visitedNode)
    }

    override fun onCreateActionMode(mode: ActionModeOwner, menu: Menu): Boolean {
        val action = getActionModeWrapper(mode)
        // Wrapped menus are cached in config by framework Menu, so create and prepare hand the
        // callback the same wrapper.
        val menus = config as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = ActionMenu(pending as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return (state as ActionMode.Callback).onCreateActionMode(action, wrappedMenu)
    }

    /**
     * Adds the call to the ready deque, then gives it the AtomicInteger of another call to the
     * same host, looking at running calls first. This makes every call to a host share one
     * per-host count. The ready scan can find s itself, which leaves its own counter in place.
     * Promotion runs outside the lock.
     */
    fun enqueueCall(s: QueuedCall) {
        synchronized(this) {
            (pending as ArrayDeque<QueuedCall>).add(s)
            val host = s.host
            var sameHost: QueuedCall? = null
            for (running in session as ArrayDeque<QueuedCall>) {
                if (running.host == host) {
                    sameHost = running
                    break
                }
            }
            if (sameHost == null) {
                for (ready in pending as ArrayDeque<QueuedCall>) {
                    if (ready.host == host) {
                        sameHost = ready
                        break
                    }
                }
            }
            if (sameHost != null) {
                s.callsPerHost = sameHost.callsPerHost
            }
        }
        promoteCalls()
    }

    @Synchronized
    fun cls(realCall: RealCall) {
        (config as ArrayDeque<RealCall>).add(realCall)
    }

    override fun onPrepareActionMode(mode: ActionModeOwner, menu: Menu): Boolean {
        val action = getActionModeWrapper(mode)
        val menus = config as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = ActionMenu(pending as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return (state as ActionMode.Callback).onPrepareActionMode(action, wrappedMenu)
    }

    @Synchronized
    fun executorService(): ExecutorService {
        if (state as ThreadPoolExecutor? == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            // OkHttp's own name for its threads ("OkHttp").
            val name = OkHttpClient::class.java.name.removePrefix("okhttp3.").removeSuffix("Client") + " Dispatcher"
            val threadFactory = threadFactory(name, false)
            state = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
        }
        return state as ThreadPoolExecutor
    }

    /**
     * A call missing from the given deque is an AssertionError. After removal, promoteCalls fills
     * the freed slot.
     */
    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        this.promoteCalls()
    }

    fun finishAsyncCall(call: QueuedCall) {
        // The per-host count drops before removal, so the promotion that follows already sees the
        // host slot as free.
        call.callsPerHost.decrementAndGet()
        this.finishCall(session as ArrayDeque<Any?>, call)
    }

    /**
     * Finds the wrapper whose wrapped mode is the same instance as mode, or creates one and keeps
     * it. The list grows by one for each distinct mode, and nothing here removes entries.
     */
    fun getActionModeWrapper(mode: ActionModeOwner): ActionModeWrapper {
        val wrappers = session as ArrayList<Any?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i] as ActionModeWrapper?
            if (wrapper != null && ActionModeWrapperAccess.wrappedMode(wrapper) === mode) {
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
                val value: ByteArray? = (session as MSCSessionInfo).buffer
                return String(value!!)
            }
        } catch (exception: Exception) {
        }
        return null
    }

    /**
     * Under the lock, ready calls move to running in queue order until 64 async calls are running.
     * A call whose host already has 5 running is skipped and stays queued. For example, three
     * ready calls to a host with count 4: the first is promoted, making the count 5, and the other
     * two wait. The calls are then started outside the lock.
     */
    fun promoteCalls() {
        val executableCalls = ArrayList<QueuedCall>()
        synchronized(this) {
            val iterator = (pending as ArrayDeque<QueuedCall>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                // Only async running calls count toward this limit; synchronous calls in config do
                // not.
                if ((session as ArrayDeque<QueuedCall>).size >= 64) {
                    break
                }
                if (call.callsPerHost.get() >= 5) {
                    continue
                }
                iterator.remove()
                call.callsPerHost.incrementAndGet()
                executableCalls.add(call)
                (session as ArrayDeque<QueuedCall>).add(call)
            }
            runningCallsCount()
        }
        val size = executableCalls.size
        for (i in 0 until size) {
            val call = executableCalls[i]
            val executor = executorService()
            val realCall = call.call
            try {
                try {
                    // On success the loop continues and does not finish the call; QueuedCall.run
                    // finishes it from its finally block.
                    executor.execute(call)
                    continue
                } catch (e: RejectedExecutionException) {
                    // The call never ran, so it holds no connection to give back.
                    val failure = InterruptedIOException("executor rejected")
                    failure.initCause(e)
                    // A rejected call reports the failure and then falls through to
                    // finishAsyncCall, which frees its slots and promotes again. If onFailure
                    // throws, the outer catch still finishes the call and rethrows, so the calls
                    // after it in this batch are not started.
                    call.responseCallback.onFailure(realCall, failure)
                }
            } catch (e: Throwable) {
                finishAsyncCall(call)
                throw e
            }
            finishAsyncCall(call)
        }
    }

    @Synchronized
    @Throws(NetworkException::class)
    fun writeAudioContinue(len: Int, b: ByteArray?) {
        // Writes with status 2.
        writeAudio(len, 2, b)
    }

    @Synchronized
    @Throws(NetworkException::class)
    fun endAudio() {
        val data = ByteArray(0)
        TraceUtil.mark()
        AppLogger.info("IsrSession pushEndFlag")
        // Sends an empty buffer with length 0 and status 4.
        writeAudio(0, 4, data)
    }

    @Synchronized
    fun queuedCalls(): List<Call> {
        // Returns an unmodifiable snapshot; later changes to the queue are not reflected in it.
        val calls = (pending as ArrayDeque<QueuedCall>).map { it.call }
        return Collections.unmodifiableList(calls)
    }

    @Synchronized
    fun runningCalls(): List<Call> {
        val executed = config as ArrayDeque<RealCall>
        val running = session as ArrayDeque<QueuedCall>
        // Synchronous calls come first, then the async ones, in a new unmodifiable list.
        return Collections.unmodifiableList(executed + running.map { it.call })
    }

    @Synchronized
    fun runningCallsCount(): Int {
        return (session as ArrayDeque<QueuedCall>).size + (config as ArrayDeque<RealCall>).size
    }

    @Throws(UnsupportedEncodingException::class)
    fun beginSession(context: Context, grammar: String?, config: SpeechConfig) {
        // Works on a copy, so the defaults added below never change the caller's params.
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
        // For example, a rate of 16000 selects speex-wb, and 8000 or any other rate selects speex.
        if (auf == 16000) {
            conf.put("aue", "speex-wb", false)
        } else {
            conf.put("aue", "speex", false)
        }

        // Extended detection gives vad_bos 5000 and vad_eos 1800; otherwise they are 4000 and 700.
        conf.put("vad_bos", Integer.toString(if (config.extendedVad) 5000 else 4000), false)
        conf.put("vad_eos", Integer.toString(if (config.extendedVad) 1800 else 700), false)
        if (conf.getBoolean("dvc_info", false)) {
            AppHelpers.addCommonParams(context, conf)
            conf.put("dvc", AppHelpers.getDeviceInfo(context), false)
            conf.put("unique_id", DeviceUtil.getUniqueId(context), true)
            if (TextUtils.isEmpty(DeviceInfo.userAgent)) {
                try {
                    val callback = InitCallback(context, 0)
                    // The message is handled later on the main thread, so DeviceInfo.userAgent
                    // read just below can still be empty on this call.
                    Handler(context.mainLooper, callback).sendEmptyMessage(1)
                } catch (e: Throwable) {
                    AppLogger.error()
                }
            }
            var userAgent = DeviceInfo.userAgent
            if (userAgent != null) {
                // Applies the first two replacement pairs in order, each to the result of the
                // previous one.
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
                    // The low four bits of screenLayout are Android's screen size class: 3 or
                    // higher gives tablet, 1 or 2 gives handset, and 0 gives "unknow". The result
                    // is kept in DeviceInfo, so it is computed once.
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
            // Device parameters are copied straight into the map and override any key already set.
            val paramMap = DeviceInfo.collectParams(context)
            (conf.map as HashMap<Any?, Any?>).putAll(paramMap.map as HashMap<Any?, Any?>)
        }

        // The preset is applied last, just before the whole set is serialized into one string.
        conf.applyPreset(ProtocolConfig.presetParams)
        val paramString = conf.toString()
        val mTmpTime = SystemClock.elapsedRealtime()

        AppLogger.info("QISRSessionBegin begin, grammar: $grammar")

        // Locks on the class, so only one session begins at a time across all instances.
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

/**
 * A call waiting in or running on the dispatcher role of SpeechSession (OkHttp's own queued-call
 * class is internal to OkHttp). Run on the dispatcher's executor, it executes the call, hands the
 * answer or the failure to responseCallback, and then tells the dispatcher it is done.
 * callsPerHost is shared by all calls to the same host.
 */
class QueuedCall(
    @JvmField val call: Call,
    @JvmField val responseCallback: Callback,
    private val dispatcher: SpeechSession
) : Runnable {

    @Volatile
    @JvmField
    var callsPerHost = AtomicInteger(0)

    /**
     * Read from the request URL on each access.
     */
    val host: String
        get() = call.request().url.host

    /**
     * Runs on an executor thread. An IOException goes to onFailure, and other exceptions,
     * including ones thrown by the callbacks, propagate. In every case the finally block releases
     * the running slot and the per-host count.
     */
    override fun run() {
        try {
            val response = try {
                call.execute()
            } catch (e: IOException) {
                responseCallback.onFailure(call, e)
                null
            }
            if (response != null) {
                responseCallback.onResponse(call, response)
            }
        } finally {
            dispatcher.finishAsyncCall(this)
        }
    }
}
