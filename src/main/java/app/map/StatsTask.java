/*
 * Background job whose action code picks the work. Action 1 saves the bytes of one StatsEntry.
 * Action 2 joins the bytes of each non-null entry in chunks and saves them. Action 3 configures a
 * log file with a handler chain and a time-based checker and passes it to AssetBitmapLoader.load.
 * Saves hold the StatsUploader.class lock, failures are caught and logged under short tags instead
 * of thrown, and any other action does nothing.
 */
package app.map;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public final class StatsTask extends BackgroundTask {
    public StatsEntry config;
    public ArrayList chunks;
    public final Context context;
    public final int action;

    public StatsTask(Context context, int action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public final void runTask() {
        if (this.action == 1) {
            try {
                if (this.context != null && this.config != null) {
                    synchronized (StatsUploader.class) {
                        // config is a public field that may change, so it is checked again after
                        // the lock is taken.
                        if (this.context != null && this.config != null) {
                            StatsUploader.save(this.context, this.config.toBytes());
                        }
                    }
                }
            } catch (Throwable e) {
                AmapLogger.log("stm", "as", e);
            }
        } else if (this.action == 2) {
            try {
                synchronized (StatsUploader.class) {
                    // With no chunks or no context, the task returns without saving.
                    if (this.chunks == null || this.context == null) {
                        return;
                    }

                    // data is assigned only after every entry is written, so a failure midway
                    // leaves it empty, and the empty array is still passed to save.
                    byte[] data = new byte[0];
                    ByteArrayOutputStream out = null;
                    try {
                        out = new ByteArrayOutputStream();
                        Iterator iterator = this.chunks.iterator();

                        while (iterator.hasNext()) {
                            StatsEntry config = (StatsEntry) iterator.next();
                            if (config != null) {
                                out.write(config.toBytes());
                            }
                        }

                        data = out.toByteArray();
                    } catch (Throwable e) {
                        AmapLogger.log("stm", "aStB", e);
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Throwable e) {
                            }
                        }

                    }

                    StatsUploader.save(this.context, data);
                }
            } catch (Throwable e) {
                AmapLogger.log("stm", "apb", e);
            }
        } else if (this.action == 3) {
            try {
                if (this.context != null) {
                    LogFile logFile = Density.createLogFile();
                    Context context = this.context;
                    Vector vector = SdkRegistry.entries;
                    // Configuration runs first; the checks below fill only the parts still unset,
                    // so values already present on logFile are kept.
                    Density.configure(context, logFile, "e", 1000, 307200, "2");
                    if (logFile.handlerChain == null) {
                        Context handlerContext = this.context;
                        LogZipFilter zipFilter = new LogZipFilter();
                        // Builds three ChainedHandler links: a store link holding a byte buffer
                        // wraps an endpoint link holding the context, which wraps a link with the
                        // zip filter and a LogEncoder.
                        ChainedHandler decoratedHandler = new ChainedHandler(new LogZipFilter(zipFilter), 1);
                        decoratedHandler.payload = new LogEncoder(4);
                        ChainedHandler endpoint = new ChainedHandler(decoratedHandler, 2);
                        endpoint.payload = handlerContext;
                        ChainedHandler storeHandler = new ChainedHandler(endpoint, 0);
                        storeHandler.payload = new ByteArrayOutputStream();
                        logFile.handlerChain = storeHandler;
                    }

                    // The period is always set to 3600000 ms, one hour, even when it was already
                    // set.
                    logFile.period = 3600000;
                    if (TextUtils.isEmpty(logFile.cacheKey)) {
                        logFile.cacheKey = "cKey";
                    }

                    if (logFile.checker == null) {
                        Context checkerContext = this.context;
                        int period = logFile.period;
                        String cacheKey = logFile.cacheKey;
                        String name = logFile.name;
                        boolean local = StatsUploader.localEnabled;
                        // The cache size is given in KB and turned into bytes, e.g. 512 gives
                        // 524288.
                        int cacheSize = StatsUploader.cacheSizeKb * 1024;
                        StoreConfig service = new StoreConfig(
                                checkerContext, local, 20480, 20480, "staticUpdate", cacheSize);
                        CacheLoader loader = new CacheLoader(service);
                        loader.name = name;
                        // The checker takes the period and cacheKey set just above, so those
                        // assignments must come first.
                        logFile.checker = new ElapsedTimeCheck(checkerContext, period, cacheKey, loader);
                    }

                    AssetBitmapLoader.load(logFile);
                }
            } catch (Throwable e) {
                AmapLogger.log("stm", "usd", e);
            }
        }

    }
}
