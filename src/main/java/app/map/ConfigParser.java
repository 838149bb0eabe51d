/*
 * Writes the server settings into a SharedPreferences editor. saveResponse stores the response
 * time under config_time, and each parse method copies one named JSON section as text under
 * config_ followed by the section name. Nothing is committed here, so the caller must apply or
 * commit the editor for any of it to persist. refresh only records the current time in
 * lastRefresh.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Stores the SDK settings sent by the server in the preferences, one section at a time; each
 * section present is kept as its JSON text under its name.
 */
public final class ConfigParser {
    private ConfigParser() {}

    /** The extra feature switch of section "1A6". */
    public static boolean extraFeatureEnabled;
    /** When the settings were last refreshed. */
    public static long lastRefresh;

    public static void saveResponse(ConfigResponse response, SharedPreferences.Editor editor) {
        // A null response or a null editor writes nothing.
        if (response != null && editor != null) {
            editor.putLong("config_time", response.time);
        }
    }

    public static void refresh(Context context) {
        lastRefresh = System.currentTimeMillis();
    }

    /**
     * The helper shared by every parse method. It writes only the named section, and only when
     * that section is a JSON object.
     */
    private static void keep(JSONObject config, String section, SharedPreferences.Editor editor) {
        if (config == null || editor == null) {
            return;
        }
        JSONObject value = config.optJSONObject(section);
        // A missing section, or one that is not an object, is skipped, which leaves any earlier
        // stored value in place. For example, {"cache":{"a":1}} stores config_cache as {"a":1}.
        if (value != null) {
            editor.putString("config_" + section, value.toString());
        }
    }

    public static void parseBase(Context context, JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "base", editor);
    }

    public static void parseCommon(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "common", editor);
    }

    public static void parseNetwork(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "network", editor);
    }

    public static void parseCollect(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "collect", editor);
    }

    public static void parseCache(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "cache", editor);
    }

    public static void parseLocate(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "locate", editor);
    }

    public static void parseReport(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "report", editor);
    }

    public static void parseOther(JSONObject config, SharedPreferences.Editor editor) {
        keep(config, "other", editor);
    }
}
