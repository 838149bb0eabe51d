/*
 * Turns a map into JSON text and stores it as one statistics record with sdk 3dmap, version lite
 * and the given code; buildParams and reportToMa are plain aliases.
 */
package app.map;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Usage statistics of the web map (launch and render times, approval number views). Records are
 * kept in a statistics entry per code.
 */
public final class StatsReporter {
    private StatsReporter() {}

    public static boolean bzPreviewReported;
    public static boolean wxPreviewReported;

    /** The values as a JSON object text. */
    public static String encode(Map values) {
        // A null map becomes {}; JSONObject's map constructor converts the values.
        return new JSONObject(values == null ? new java.util.HashMap() : values).toString();
    }

    public static String buildParams(Map values) {
        return encode(values);
    }

    /** Stores one record under the code. */
    public static void report(Context context, String code, String params) {
        // Makes a fresh entry per call, so each report is queued and stored on its own.
        StatsEntry entry = new StatsEntry(context, "3dmap", "lite", code);
        entry.addRecord(params);
        StatsUploader.upload(entry, context);
    }

    public static void reportToMa(Context context, String code, String params) {
        report(context, code, params);
    }
}
