/*
 * Static helpers for the search SDK's telemetry. It builds small JSON strings for request and
 * response statistics and hands them to StatsEntry and StatsUploader. It scans the system ANR
 * trace file for a main-thread stack that touches a registered SDK and writes that stack as an
 * error log. It also submits cache and collector tasks to the shared TaskExecutor. Alongside these
 * sit helpers for cache directories, whole-file reads and writes, day boundaries and service base
 * URLs. The ANR scan keeps its progress in static fields, so that state is shared across calls and
 * threads.
 */
package app.map;

import android.content.Context;
import android.os.Looper;

import com.amap.api.services.core.ServiceSettings;


import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class MonitorUtil {
    /**
     * scheduleReport reads this flag and then clears it, so only the first report after setEnabled
     * carries the value that was set.
     */
    public static boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
    /**
     * Counts the trace lines taken after the matching line, and the scan stops once it reaches 5.
     * Like anrFound, it is not reset between scans.
     */
    public static int anrCount = 0;
    public static String lastText = "";
    /**
     * Next slot to fill in traceLines. It wraps to 0 after 9, so the array holds the last ten
     * main-thread lines read.
     */
    public static int traceIndex;
    public static WeakReference hKeyCache;
    public static WeakReference gKeyCache;
    public static StatsEntry statsEntry;
    public static final String[] traceLines = new String[10];
    /**
     * Package prefixes given to the SDK description built by getSdkInfo. When that description is
     * registered, trace lines are matched against these prefixes.
     */
    public static final String[] excludedPackages = {"com.amap.api.services", "com.amap.api.search.admic"};
    public static boolean anrFound = false;
    public static AppInfo sdkInfo;

    // Moves the time of day onto the reference day when both times lie more than the given number of years apart.
    public static long alignTime(int maxYears, long time, long referenceTime) {
        long result = time;

        try {
            // 31536000000 ms is 365 days, so maxYears=1 triggers once the gap exceeds one such
            // year. A maxYears of 0 or less turns the shift off.
            if (maxYears > 0 && Math.abs(time - referenceTime) > maxYears * 31536000000L) {
                // Example: time is 10:30 on a day two years before a reference at 15:00, so
                // timeOfDay is 10:30 and the result becomes 10:30 on the reference day.
                long timeOfDay = time - startOfDay(time);
                result = timeOfDay + startOfDay(referenceTime);
                long diff = Math.abs(result - referenceTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(result));
                int hour = calendar.get(11);
                // When the shifted time lands 23 hours or more from the reference, it is moved one
                // day toward it. Example: time of day 23:50 against a reference at 00:10 gives
                // 23:50 that day, 23h40m away, so a day is subtracted and the result ends up 20
                // minutes before the reference.
                if (hour == 23 && diff >= 82800000L) {
                    result -= 86400000L;
                }

                if (hour == 0 && diff >= 82800000L) {
                    result += 86400000L;
                }
            }
        } catch (Throwable e) {
            // Any failure returns the input time unchanged.
            result = time;
        }

        return result;
    }

    /**
     * Describes this search SDK using the package prefixes above and the given enabled flag. A
     * ConfigException from the builder is logged and null is returned.
     */
    public static AppInfo getSdkInfo(boolean enabled) {
        AppInfo info;
        try {
            SdkConfigBuilder builder = new SdkConfigBuilder("sea", "9.7.4", "AMAP SDK Android Search 9.7.4");
            builder.setPackages(excludedPackages);
            builder.enabled = enabled;
            builder.version = "9.7.4";
            info = builder.build();
        } catch (ConfigException e) {
            DistanceUtil.logException("ConfigableConst", "getSDKInfo", e);
            info = null;
        }

        return info;
    }

    public static File getCacheDir(Context context) {
        // Tries the app cache directory, then a private "cache" directory, then a path built from
        // the package name, and creates whichever one is chosen if it does not exist.
        File cacheDir = context.getCacheDir();
        File dir = cacheDir;
        if (cacheDir == null) {
            dir = context.getDir("cache", 0);
        }

        cacheDir = dir;
        if (dir == null) {
            cacheDir = new File("/data/data/" + context.getPackageName() + "/app_cache");
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    public static String getV3Url() {
        // Protocol value 1 selects plain HTTP, and any other value gives HTTPS; getV5Url below
        // follows the same rule.
        return ServiceSettings.getInstance().getProtocol() == 1 ? "http://restsdk.amap.com/v3" : "https://restsdk.amap.com/v3";
    }

    public static String buildResponseJson(String path, long responseTime, boolean success) {
        try {
            // Values are joined as they are, so path "/a", 120 and true give
            // {"RequestPath":"/a","ResponseTime":120,"Success":true}.
            path = "{\"RequestPath\":\"" + path + "\",\"ResponseTime\":" + responseTime + ",\"Success\":" + success + "}";
            return path;
        } catch (Throwable e) {
            DistanceUtil.logException("StatisticsUtil", "generateNetWorkResponseStatisticsEntity", e);
            return null;
        }
    }

    public static String buildRequestJson(String path, boolean isCacheRequest) {
        String json;
        try {
            String params;
            int index = path.indexOf("?");
            int length = path.length();
            // Splits at the first '?' only when it lies past index 0. "/a?x=1" gives path "/a" and
            // params "x=1", "/a?" gives empty params, and "?x=1" keeps the whole string as the
            // path.
            if (index > 0) {
                String base = path.substring(0, index);
                String query;
                if (index + 1 < length) {
                    query = path.substring(index + 1);
                } else {
                    query = "";
                }

                path = base;
                params = query;
            } else {
                params = "";
            }

            json = "{\"RequestPath\":\"" + path + "\",\"RequestParm\":\"" + params + "\",\"IsCacheRequest\":" + isCacheRequest + "}";
        } catch (Throwable e) {
            DistanceUtil.logException("StatisticsUtil", "generateNetWorkResponseStatisticsEntity", e);
            return null;
        }

        return json;
    }

    public static void recordResponse(long responseTime, Context context, String path, boolean success) {
        try {
            path = buildResponseJson(path, responseTime, success);
            if (path != null && path.length() > 0) {
                // The response entry is created once, on first use, and is then reused for every
                // later response.
                if (statsEntry == null) {
                    statsEntry = new StatsEntry(context, "sea", "9.7.4", "O002");
                }

                statsEntry.addRecord(path);
                StatsUploader.upload(statsEntry, context);
            }

        } catch (Throwable e) {
            DistanceUtil.logException("StatisticsUtil", "recordResponseAction", e);
        }
    }

    // Collects the main thread's stack from the ANR trace file and reports it when it touches a registered SDK.
    public static void readAnrTraces(Context context) {
        Vector registered = SdkRegistry.sdkList;

        try {
            // The registry is read while holding the main looper's monitor, with an unlocked read
            // as the fallback. When nothing is registered there is nothing to match, so the scan
            // is skipped.
            Looper mainLooper = Looper.getMainLooper();
            synchronized (mainLooper) {
                registered = SdkRegistry.sdkList;
            }
        } catch (Throwable e) {
            registered = SdkRegistry.sdkList;
        }

        if (registered == null || registered.size() == 0) {
            return;
        }

        String trace = null;
        FileInputStream stream = null;
        TraceReader reader = null;
        try {
            File file = new File("/data/anr/traces.txt");
            if (!file.exists()) {
                return;
            }

            stream = new FileInputStream(file);
            int available = stream.available();
            // Only the last 1,024,000 bytes are read, so on a larger file the scan starts partway
            // through it.
            if (available > 1024000) {
                stream.skip(available - 1024000);
            }

            reader = new TraceReader(stream, TraceConstants.DEFAULT_CHARSET);
            boolean inMainThread = false;
            try {
                while (true) {
                    // Reading ends when the reader throws EOFException, which is caught below.
                    // Trimming makes a whitespace-only line read as empty.
                    String line = reader.readLine().trim();
                    // A line containing "pid" starts a process block. Lines are then skipped up to
                    // the main thread's header, and every line from there on is recorded.
                    if (line.contains("pid")) {
                        while (!line.startsWith("\"main\"")) {
                            line = reader.readLine();
                        }
                        inMainThread = true;
                    }

                    // A blank line inside the main thread's block ends the whole scan.
                    if (line.equals("") && inMainThread) {
                        break;
                    }

                    if (inMainThread) {
                        try {
                            // The ten slots form a ring: slot 9 is followed by slot 0, which
                            // overwrites the oldest line.
                            if (traceIndex > 9) {
                                traceIndex = 0;
                            }

                            int index = traceIndex;
                            traceLines[index] = line;
                            traceIndex = index + 1;
                        } catch (Throwable e) {
                            ErrorLog.logThrowable("alg", "aDa", e);
                        }

                        // After a match, each later line adds one to anrCount. The match line plus
                        // six more are stored before a count of 5 stops the loop.
                        int count = anrCount;
                        if (count == 5) {
                            break;
                        }

                        // Until a match is found, each line is checked against every registered
                        // SDK's packages, and the first SDK that matches is kept in sdkInfo. The
                        // matching line itself is not counted.
                        if (!anrFound) {
                            Iterator iterator = registered.iterator();
                            while (iterator.hasNext()) {
                                AppInfo info = (AppInfo) iterator.next();
                                anrFound = SdkRegistry.matchesPackage(line, info.getPackages());
                                if (anrFound) {
                                    sdkInfo = info;
                                    break;
                                }
                            }
                            continue;
                        }

                        anrCount = count + 1;
                    }
                }
            } catch (EOFException e) {
                // end of the trace file
            }
        } catch (FileNotFoundException e) {
        } catch (Throwable e) {
            ErrorLog.logThrowable("alg", "getA", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    ErrorLog.logThrowable("alg", "getA", e);
                }
            }

            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable e) {
                    ErrorLog.logThrowable("alg", "getA", e);
                }
            }
        }

        if (anrFound) {
            StringBuilder builder = new StringBuilder();
            try {
                // Rebuilds the ring oldest first, from traceIndex up to slot 9 and then from slot
                // 0 up to traceIndex, joined without separators.
                for (int index = traceIndex; index < traceLines.length && index <= 9; ++index) {
                    builder.append(traceLines[index]);
                }

                for (int index = 0; index < traceIndex; ++index) {
                    builder.append(traceLines[index]);
                }
            } catch (Throwable e) {
                ErrorLog.logThrowable("alg", "gLI", e);
            }

            trace = builder.toString();
        }

        // A report is written only when a trace was built and a matching SDK was recorded, and it
        // is written as error type 2 with class "ANR".
        if (trace != null && !"".equals(trace)) {
            AppInfo info = sdkInfo;
            if (info != null) {
                reportError(context, info, 2, "ANR", trace);
            }
        }
    }

    /**
     * Writes one error record for the given SDK to a local log. The record is a JSON-style
     * fragment with SDK, product and network fields, followed by timestamp, type, class name and
     * detail.
     */
    public static void reportError(Context context, AppInfo info, int type, String className, String detail) {
        String timestamp = Codec.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");
        StringBuilder builder = new StringBuilder();
        try {
            // Each network lookup has its own fallback (-1 or empty), so one failing lookup does
            // not drop the other fields; sim and mnc are always left empty.
            builder.append("\"sim\":\"").append("").append("\",\"sdkversion\":\"").append(info.getSdkVersion()).append("\",\"product\":\"").append(info.getProduct()).append("\",\"ed\":\"").append(info.getEd()).append("\",\"nt\":\"");

            int networkType;
            try {
                networkType = DebugLogger.getNetworkType(context);
            } catch (Throwable e) {
                networkType = -1;
            }

            builder.append(networkType);
            builder.append("\",\"np\":\"");

            String operator;
            try {
                operator = DebugLogger.getNetworkOperator(context);
            } catch (Throwable e) {
                operator = "";
            }

            builder.append(operator);
            builder.append("\",\"mnc\":\"").append("");
            builder.append("\",\"ant\":\"");

            int activeType;
            try {
                activeType = DebugLogger.getActiveNetworkType(context);
            } catch (Throwable e) {
                activeType = -1;
            }

            builder.append(activeType);
            builder.append("\"");
        } catch (Throwable e) {
        }

        String header = builder.toString();

        try {
            DebugLogger.prepare(context);
        } catch (Throwable e) {
        }

        // Example: type 2 with class "ANR" appends ,"et":"2","classname":"ANR" after the header
        // and timestamp.
        String content = header + ",\"timestamp\":\"" + timestamp + "\",\"et\":\"" + type + "\",\"classname\":\"" + className + "\",\"detail\":\"" + detail + "\"";
        if (content != null && !"".equals(content)) {
            // The record is stored under a digest of the detail text.
            String key = StatsUploader.digest(detail);
            Vector vector;
            String logType;
            // Types 1, 2 and 0 go to log types b, d and c. Any other type returns without writing
            // anything.
            if (type == 1) {
                vector = SdkRegistry.sdkList;
                logType = "b";
            } else if (type == 2) {
                vector = SdkRegistry.sdkList;
                logType = "d";
            } else {
                if (type != 0) {
                    return;
                }

                vector = SdkRegistry.sdkList;
                logType = "c";
            }

            LogFile logFile = Density.newLogFile();
            Density.configure(context, logFile, logType, 1000, 4096000, "1");
            // A log file without a chain gets one built from the inside out, so node 1 wraps 2,
            // which wraps 3, which wraps 4.
            if (logFile.chain == null) {
                ChainNode node = new ChainNode(4);
                node = new ChainNode(node, 3);
                node = new ChainNode(node, 2);
                node = new ChainNode(node, 1);
                logFile.chain = node;
            }

            try {
                // Newlines become <br/> before encoding, and a write failure is dropped silently.
                AssetBitmapLoader.writeLog(key, Codec.encode(content.replaceAll("\n", "<br/>")), logFile);
            } catch (Throwable e) {
            }
        }
    }

    public static void recordRequest(Context context, String path, boolean isCacheRequest) {
        try {
            path = buildRequestJson(path, isCacheRequest);
            if (path != null && path.length() > 0) {
                // Each request record gets its own new entry, tagged O006 rather than the O002
                // used for responses.
                StatsEntry entry = new StatsEntry(context, "sea", "9.7.4", "O006");
                entry.addRecord(path);
                StatsUploader.upload(entry, context);
            }

        } catch (Throwable e) {
            DistanceUtil.logException("StatisticsUtil", "recordResponseAction", e);
        }
    }

    /**
     * Ignores null and swallows close errors, so it can be called from finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }

    }

    public static void writeFile(String filePath, byte[] bArr) {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        FileOutputStream fileOutputStream = null;
        writeLock.lock();
        try {
            // Null or empty data writes nothing and leaves any existing file in place. Otherwise
            // the file is deleted and recreated, so the new bytes replace its contents. Any
            // exception is swallowed.
            if (bArr != null && bArr.length != 0) {
                File file = new File(filePath);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(bArr);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
        } finally {
            writeLock.unlock();
            closeQuietly(fileOutputStream);
        }
    }

    public static byte[] readFile(String filePath) {
        FileInputStream fileInputStream = null;
        try {
            File file = new File(filePath);
            // Returns null both for a missing file and for any read error, and an empty file
            // yields an empty array.
            if (!file.exists()) {
                return null;
            }
            fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1, collecting the whole file in
            // memory.
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    public static long startOfDay(long time) {
        // Uses the default calendar and time zone. Fields 11 to 14 are hour of day, minute, second
        // and millisecond, and setting all of them to zero gives local midnight.
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(time));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public static void scheduleReport(Context context) {
        // The current flag goes into the collector settings and is then switched off, so later
        // calls pass false until setEnabled is called again.
        boolean z = enabled;
        CollectorSettings collectorSettings = new CollectorSettings();
        collectorSettings.enabled = z;
        enabled = false;
        Vector vector = SdkRegistry.sdkList;
        TaskExecutor.instance.submit(new CacheTask(context, "c", collectorSettings));
    }

    public static String getV5Url() {
        return ServiceSettings.getInstance().getProtocol() == 1 ? "http://restsdk.amap.com/v5" : "https://restsdk.amap.com/v5";
    }

    public static void setupHKeyCache(Context context) {
        WeakReference weakReference = hKeyCache;
        // The cache object is reused while the weak reference still holds it, and is rebuilt once
        // it has been collected.
        if (weakReference == null || weakReference.get() == null) {
            hKeyCache = new WeakReference(new ElapsedTimeCheck(context, 3600000, "hKey", new CacheLoader(context)));
        }
        CacheStore cacheStore = (CacheStore) hKeyCache.get();
        Vector vector = SdkRegistry.sdkList;
        TaskExecutor.instance.submit(new CacheTask(context, "d", cacheStore));
    }

    /**
     * Follows the same pattern as setupHKeyCache, using the gKey name and task code "b".
     */
    public static void setupGKeyCache(Context context) {
        WeakReference weakReference = gKeyCache;
        if (weakReference == null || weakReference.get() == null) {
            gKeyCache = new WeakReference(new ElapsedTimeCheck(context, 3600000, "gKey", new CacheLoader(context)));
        }
        CacheStore cacheStore = (CacheStore) gKeyCache.get();
        Vector vector = SdkRegistry.sdkList;
        TaskExecutor.instance.submit(new CacheTask(context, "b", cacheStore));
    }
}
