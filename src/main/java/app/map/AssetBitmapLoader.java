/*
 * Static helpers with no shared state. decodeDrawableFromAsset builds a nine-patch drawable when
 * the decoded bitmap keeps its chunk, and a plain bitmap drawable otherwise. writeLog reads every
 * existing line before appending so it can enforce the count, size and key limits. load reads the
 * lines back, joins them, passes the bytes through the store's processing and handler chains and
 * deletes the file. Its CacheStore check limits this to once per expiry.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asset and file helpers of the map SDK: the info window background, the key of its encrypted
 * cache files, and its log stores (one line per record in files under the store's directory).
 */
public final class AssetBitmapLoader {
    private AssetBitmapLoader() {}

    /** Asset holding the info window background. */
    public static final String INFO_WINDOW_ASSET = "infowindow_bg.9.png";

    /** The info window background from the assets, or null when the asset is missing. */
    public static Drawable decodeDrawableFromAsset(Context context) throws Exception {
        // A null context returns null just as a missing asset does, so callers need to test only
        // for null.
        if (context == null) {
            return null;
        }
        InputStream in;
        try {
            in = context.getAssets().open(INFO_WINDOW_ASSET);
        } catch (java.io.IOException e) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // BitmapFactory keeps the nine-patch chunk only for .9.png images compiled into the
            // APK. Without a valid chunk, the image is drawn as a plain bitmap that stretches
            // evenly.
            byte[] chunk = bitmap.getNinePatchChunk();
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                // The empty Rect is the padding argument and the null is the source name.
                return new NinePatchDrawable(context.getResources(), bitmap, chunk, new android.graphics.Rect(), null);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } finally {
            in.close();
        }
    }

    /** Key of the app's encrypted map caches, derived from its package name. */
    public static String getCryptoKey(Context context) {
        return Density.md5(context.getPackageName() + "#amap-cache");
    }

    /** The lines of the file (UTF-8); empty when it is missing. */
    public static List readLines(File file) throws Exception {
        ArrayList<String> lines = new ArrayList<>();
        // Returning an empty list rather than null lets writeLog and load treat a missing file as
        // a store with no records.
        if (file == null || !file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped, so the size that writeLog compares with maxCount counts
                // only records.
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /**
     * Appends a record to the log store, unless it already holds maxCount records or maxSize
     * bytes, or a record with the same key.
     */
    public static void writeLog(String key, String content, LogFile logFile) throws Exception {
        if (content == null || logFile == null || logFile.dir == null) {
            return;
        }
        File dir = logFile.dir;
        // When the directory cannot be created, the record is dropped without an exception.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // A store without a name falls back to a file called log. load applies the same rule, so
        // both methods use one file.
        File file = new File(dir, logFile.name == null ? "log" : logFile.name);
        List lines = readLines(file);
        // A limit of 0 or less turns that check off. For example, maxCount 50 with 50 stored lines
        // refuses a new record however small it is.
        if (logFile.maxCount > 0 && lines.size() >= logFile.maxCount) {
            return;
        }
        // The size is tested before appending, so the last accepted record can take the file past
        // maxSize.
        if (logFile.maxSize > 0 && file.length() >= logFile.maxSize) {
            return;
        }
        // Records are stored as the key, a space, then the content, and a null key becomes the
        // empty key. The trailing space keeps key "a" from matching a stored "ab", so each key is
        // stored at most once.
        String prefix = (key == null ? "" : key) + " ";
        for (Object line : lines) {
            if (((String) line).startsWith(prefix)) {
                return;
            }
        }
        // The file is opened in append mode so existing records stay, and the newline keeps one
        // record per line for readLines.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((prefix + content + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Sends the log store on when its check is due: the records are run through the store's
     * chains and the check is updated. Nothing leaves the device; sent records are removed.
     */
    public static void load(LogFile logFile) {
        if (logFile == null || logFile.dir == null) {
            return;
        }
        CacheStore checker = logFile.checker;
        // A store without a checker is processed on every call; a store with one waits until the
        // checker reports expiry.
        if (checker != null && !checker.isExpired()) {
            return;
        }
        File file = new File(logFile.dir, logFile.name == null ? "log" : logFile.name);
        try {
            List lines = readLines(file);
            if (!lines.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (Object line : lines) {
                    builder.append(line).append('\n');
                }
                // Lines are rejoined with newlines because readLines stripped them. For example,
                // records "a 1" and "b 2" become "a 1\nb 2\n" before the byte conversion.
                byte[] data = StringUtil.toBytes(builder.toString());
                if (logFile.chain != null) {
                    // The processing chain can replace the bytes, and its output, not the raw
                    // text, is what reaches the handler chain.
                    data = logFile.chain.process(data);
                }
                if (logFile.handlerChain != null) {
                    logFile.handlerChain.handle(data);
                }
                // The file is deleted only after both chains return. An exception in either skips
                // the delete and the checker update, so the same records are processed again on a
                // later call.
                file.delete();
            }
            if (checker != null) {
                // update also runs when the file was empty or missing.
                checker.update();
            }
        } catch (Throwable t) {
            ErrorLog.logThrowable("AssetBitmapLoader", "load", t);
        }
    }
}
