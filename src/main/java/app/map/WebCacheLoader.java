/*
 * Answers WebView resource requests either from bundled assets or from a disk cache, chosen by
 * comparing a version read from assets with one stored in the cache. shouldInterceptRequest makes
 * that choice, calling loadAssetVersion and loadCachedVersion until a decision is stored. It also
 * keeps listeners and queued tasks on a looper-bound executor. postTask adds tasks and flushTasks
 * runs them in order, while release marks each registered listener done, delivers pending results
 * and empties the set. Methods touching these queues check they run on the executor's looper
 * thread.
 */
package app.map;

import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceResponse;

import assets.AssetLoader;

import tasks.PostedTask;

import util.Assertions;
import util.CallbackAdapter;
import util.ExecutorFactory;
import util.ListenerHolder;
import util.ListenerResult;
import util.ResultListener;
import util.Task;
import util.TaskExecutor;
import util.TaskMessage;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class WebCacheLoader {
    public Object cache;

    public Object assetLoader;
    public Object listener;
    public Serializable fileCacheVersion;
    public Serializable assetVersion;
    public boolean useAssets;

    public Object lock;
    public boolean initialized;
    public Object pendingTasks;

    /**
     * Starts with a fresh empty listener set; the four-argument constructor does the field setup.
     */
    public WebCacheLoader(Looper looper, ExecutorFactory executorFactory, ResultListener listener) {
        this(new CopyOnWriteArraySet(), looper, executorFactory, listener);
    }
    public WebCacheLoader(CopyOnWriteArraySet listenerSet, Looper looper, ExecutorFactory executorFactory,
                          ResultListener listener) {
        this.assetLoader = executorFactory;
        this.assetVersion = listenerSet;
        this.listener = listener;
        this.lock = new Object();
        this.fileCacheVersion = new ArrayDeque();
        this.pendingTasks = new ArrayDeque();
        // The executor is bound to the given looper with a callback wrapping this object;
        // checkThread compares the current thread against that looper's thread.
        this.cache = executorFactory.createExecutor(looper, new CallbackAdapter(this));
        this.initialized = true;

    }

    /**
     * Looks up a stored mime/encoding string for the URL. With none, it falls back to raw bytes
     * under "by_" plus the URL, served with empty mime and encoding. A null URL, null cache or
     * missing bytes give null.
     */
    public static WebResourceResponse createCachedResponse(DiskCache diskCache, String url) {
        if (url == null) {
            return null;
        } else {
            if (diskCache != null) {
                String value = diskCache.getString(url);
                if (value == null) {
                    byte[] bytes = diskCache.getBytes("by_".concat(url));
                    if (bytes != null) {
                        return new WebResourceResponse("", "", new ByteArrayInputStream(bytes));
                    }
                    return null;
                }

                // Stored value holds mime type and encoding joined by a marker; "_" stands for an empty part.
                String mimeType = "";
                String encoding = "";
                // Any split other than exactly two parts leaves both empty. For example
                // "text/html_--_--_--__" splits into "text/html" and "_", giving mime "text/html"
                // and an empty encoding.
                String[] strings = value.split("_--_--_--_");
                if (strings.length == 2) {
                    mimeType = strings[0];
                    if (mimeType.equals("_")) {
                        mimeType = "";
                    }
                    encoding = strings[1];
                    if (encoding.equals("_")) {
                        encoding = "";
                    }
                }
                // The byte entry is keyed by "by_" plus the URL joined with the parsed mime and
                // encoding.
                String key = buildCacheKey(url, mimeType, encoding);
                byte[] bytes = diskCache.getBytes("by_".concat(String.valueOf(key)));
                if (bytes != null) {
                    return new WebResourceResponse(mimeType, encoding, new ByteArrayInputStream(bytes));
                }
            }
            return null;
        }
    }
    public WebCacheLoader() {
    }

    
    /**
     * A null URL gives null. A null mime becomes "_" and a null encoding becomes empty before the
     * three are passed to StringConcat.F.
     */
    public static String buildCacheKey(String url, String mimeType, String encoding) {
        if (url == null) {
            return null;
        }
        if (mimeType == null) {
            mimeType = "_";
        }

        if (encoding == null) {
            encoding = "";
        }
        return com.google.android.exoplayer2.StringConcat.F(url, mimeType, encoding);
    }

    
    /**
     * When initialized is set, the stored useAssets flag decides the source; otherwise both
     * versions are loaded and compared.
     */
    public final WebResourceResponse shouldInterceptRequest(String name, String url, String mimeType, String encoding) {
        boolean fromAssets;
        if (this.initialized) {
            fromAssets = this.useAssets;
        } else {
            loadAssetVersion();
            loadCachedVersion();
            if (this.fileCacheVersion == null) {
                // With no cached version, assets serve this call only; useAssets and initialized
                // stay unchanged, so the check repeats next time.
                fromAssets = true;
            } else {
                // Assets are used when their version is not older than the cached one.
                int compareVersion = LogUtil.compareVersion((String) this.assetVersion, (String) this.fileCacheVersion);
                fromAssets = compareVersion >= 0;
                this.useAssets = fromAssets;
                this.initialized = true;
                if (DebugFlags.enabled) {
                    DebugLogger.log(111, "version assets " + ((String) this.assetVersion) + " fileCacheVersion " + ((String) this.fileCacheVersion));
                    DebugLogger.log(111, "isNeedUseAssets checkflag " + compareVersion + " isNeedUseAssets " + this.useAssets);
                }
            }
        }
        // If no asset loader is set or the asset lookup finds nothing, null is returned without
        // trying the disk cache.
        if (fromAssets) {
            WebResourceResponse webResourceResponse = null;
            AssetLoader assetLoader = (AssetLoader) this.assetLoader;
            if (assetLoader != null) {
                ResourceEntry loadResource = assetLoader.loadResource(name, url, mimeType, encoding);
                if (loadResource != null) {
                    // Caller-given mime and encoding take priority; the asset entry fills in only
                    // the nulls.
                    String mime = mimeType;
                    if (mimeType == null) {
                        mime = loadResource.mimeType;
                    }
                    if (encoding == null) {
                        encoding = loadResource.encoding;
                    }
                    webResourceResponse = new WebResourceResponse(mime, encoding, new ByteArrayInputStream(loadResource.data));
                }
            }
            return webResourceResponse;
        }
        return createCachedResponse((DiskCache) this.cache, url);
    }

    /**
     * A null listener throws. Once release has set useAssets under the same lock, new listeners
     * are dropped without error.
     */
    public final void addListener(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        synchronized (this.lock) {
            if (this.useAssets) {
                return;
            }
            ((CopyOnWriteArraySet) this.assetVersion).add(new ListenerHolder(obj));
        }
    }

    /**
     * Runs only while no cached version is held. The stored version has newlines removed and is
     * trimmed. Its HashUtil.md5 hash must equal the stored "js-version-md5", or the version
     * becomes "0.0.0".
     */
    public final void loadCachedVersion() {
        if (this.fileCacheVersion == null) {
            DiskCache diskCache = (DiskCache) this.cache;
            if (diskCache == null) {
                return;
            }
            String storedMd5 = diskCache.getString("js-version-md5");
            String version = diskCache.getString("js-version");
            if (version != null) {
                version = version.replace("\n", "").trim();
            }

            String md5 = HashUtil.md5(version);
            if (storedMd5 == null || !storedMd5.equals(md5)) {
                this.fileCacheVersion = "0.0.0";
                return;
            } else {
                this.fileCacheVersion = version;
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Reads the "js-version" asset only while no asset version is held and keeps its trimmed text.
     * A missing entry or null data leaves it unset.
     */
    public final void loadAssetVersion() {
        ResourceEntry loadResource;
        if (this.assetVersion == null && this.assetLoader != null && (loadResource = ((AssetLoader) this.assetLoader).loadResource("js-version", "js-version", null, null)) != null) {
            byte[] data = loadResource.data;
            if (data != null) {
                this.assetVersion = new String(data);
                this.assetVersion = ((String) this.assetVersion).trim();
            }
        }
    }

    /**
     * Moves pending tasks onto the run queue. Only when that queue was empty beforehand does this
     * call run them in order until it drains.
     */
    public final void flushTasks() {
        checkThread();
        if (((ArrayDeque) this.pendingTasks).isEmpty()) {
            return;
        }
        TaskExecutor taskExecutor = (TaskExecutor) this.cache;
        // Puts a what-0 message at the front of the handler's queue unless one is already waiting.
        if (!taskExecutor.handler.hasMessages(0)) {
            taskExecutor.getClass();
            TaskMessage obtain = TaskExecutor.obtain();
            obtain.message = taskExecutor.handler.obtainMessage(0);
            taskExecutor.getClass();
            Message message = obtain.message;
            message.getClass();
            taskExecutor.handler.sendMessageAtFrontOfQueue(message);
            obtain.recycle();
        }

        ArrayDeque arrayDeque = (ArrayDeque) this.fileCacheVersion;
        boolean isEmpty = arrayDeque.isEmpty();
        arrayDeque.addAll((ArrayDeque) this.pendingTasks);
        ((ArrayDeque) this.pendingTasks).clear();
        // Only the outermost call drains the queue; nested calls just enqueue.
        if (!isEmpty) {
            return;
        }
        while (!arrayDeque.isEmpty()) {
            ((Runnable) arrayDeque.peekFirst()).run();
            // Each task is removed only after it runs. Tasks it enqueues through a nested flush
            // find the queue non-empty and are run by this loop instead.
            arrayDeque.removeFirst();
        }
    }

    /**
     * Each task captures a copy of the listener set as it stands now, so later additions are not
     * included. Nothing runs until flushTasks.
     */
    public final void postTask(int i, Task task) {
        checkThread();
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet((CopyOnWriteArraySet) this.assetVersion);
        ArrayDeque arrayDeque = (ArrayDeque) this.pendingTasks;
        arrayDeque.add(new PostedTask(i, listeners, task, 1));
    }

    public final void release() {
        checkThread();
        // Setting the flag under the lock makes every later addListener return without adding.
        synchronized (this.lock) {
            this.useAssets = true;
        }
        Iterator it = ((CopyOnWriteArraySet) this.assetVersion).iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            ResultListener listener = (ResultListener) this.listener;
            listenerHolder.done = true;
            // Only listeners with a pending result are notified. The flag is cleared first, so
            // each result is delivered once.
            if (listenerHolder.pending) {
                listenerHolder.pending = false;
                listener.onResult(listenerHolder.target, ((ListenerResult) listenerHolder.holder.get()));
            }
        }
        ((CopyOnWriteArraySet) this.assetVersion).clear();
    }

    /**
     * Posts one task and runs the queue at once; both steps require the looper thread.
     */
    public final void postAndFlush(int i, Task task) {
        postTask(i, task);
        flushTasks();
    }

    public void checkThread() {
        // The thread check applies only while initialized is true; otherwise any thread passes.
        if (this.initialized) {
            Assertions.checkState(Thread.currentThread() == ((TaskExecutor) this.cache).handler.getLooper().getThread());
        }
    }
}
