/*
 * upload wraps an entry in a StatsTask created with 1 and submits it to TaskExecutor. save appends
 * bytes to the amap_stats file, load and store keep named values in a synchronized map, and
 * defaultOffset applies the CoordTransform shift.
 */
package app.map;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/**
 * Stores the map statistics on the device (no upload happens), and holds a few values the
 * statistics setup shares.
 */
public final class StatsUploader {
    private StatsUploader() {}

    /** Whether statistics are kept locally. */
    public static boolean localEnabled = true;
    /** Size of the statistics cache in KB. */
    public static int cacheSizeKb = 100;

    private static final HashMap<String, Object> stored = new HashMap<>();

    /** Queues the entry to be saved by a background statistics task. */
    public static void upload(StatsEntry entry, Context context) {
        // A null entry or context is dropped without a task.
        if (entry == null || context == null) {
            return;
        }
        StatsTask task = new StatsTask(context, 1);
        task.config = entry;
        TaskExecutor.instance.submit(task);
    }

    /** Appends data to the statistics file of the app. */
    public static void save(Context context, byte[] data) {
        if (context == null || data == null || data.length == 0) {
            return;
        }
        File file = new File(context.getFilesDir(), "amap_stats");
        byte[] old = MonitorUtil.readFile(file.getAbsolutePath());
        // Writes the old bytes followed by data, so the file only grows; when readFile returns
        // null, data is written alone.
        byte[] all = data;
        if (old != null) {
            all = new byte[old.length + data.length];
            System.arraycopy(old, 0, all, 0, old.length);
            System.arraycopy(data, 0, all, old.length, data.length);
        }
        MonitorUtil.writeFile(file.getAbsolutePath(), all);
    }

    /** The value stored under name, or null. */
    public static synchronized Object load(String name) {
        return stored.get(name);
    }

    public static synchronized void store(String name, Object value) {
        stored.put(name, value);
    }

    /** MD5 of text in hex; "" for null. */
    public static String digest(String text) {
        return text == null ? "" : Density.md5(text);
    }

    /**
     * The national offset of a WGS-84 point (x longitude, y latitude): returns the shifted
     * longitude and latitude.
     */
    public static double[] defaultOffset(double x, double y) {
        // transformLatLng takes latitude first, so y goes before x.
        com.amap.api.maps.model.LatLng shifted = CoordTransform.transformLatLng(y, x);
        // transformLatLng mirrors the forward shift; mirroring again around the input gives it.
        double lat = 2 * y - shifted.latitude;
        double lon = 2 * x - shifted.longitude;
        // Returned as longitude then latitude, the same order as the arguments.
        return new double[]{lon, lat};
    }
}
