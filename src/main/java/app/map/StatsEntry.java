/*
 * Collects records for one sdk, version and code, then serializes them. StatsReporter fills one
 * with a single record, and StatsUploader queues it.
 */
package app.map;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Statistics records of one SDK under one code; toBytes gives them as stored lines. */
public final class StatsEntry {
    public final Context context;
    public final String sdk;
    public final String version;
    public final String code;
    public final ArrayList<String> records = new ArrayList<>();

    public StatsEntry(Context context, String sdk, String version, String code) {
        this.context = context;
        this.sdk = sdk;
        this.version = version;
        this.code = code;
    }

    /**
     * Null records are dropped, so toBytes never writes the text null for one.
     */
    public synchronized void addRecord(String record) {
        if (record != null) {
            records.add(record);
        }
    }

    /** One line per record: sdk, version, code and the record, separated by "|". */
    public synchronized byte[] toBytes() {
        StringBuilder builder = new StringBuilder();
        for (String record : records) {
            builder.append(sdk).append('|').append(version).append('|').append(code).append('|')
                    .append(record).append('\n');
        }
        // With no records the result is an empty array. Record a under sdk s, version v and code c
        // gives the line s|v|c|a plus a newline, in UTF-8.
        return builder.toString().getBytes(StandardCharsets.UTF_8);
    }
}
