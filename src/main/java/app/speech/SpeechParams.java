/*
 * String map of engine parameters, with writes that keep or replace a value, typed reads and a
 * comma-joined text form.
 */
package app.speech;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of a speech session, sent to the engine as "key=value,key=value".
 */
public final class SpeechParams {

    public final HashMap<String, String> map = new HashMap<>();

    /**
     * Shallow copy; keys and values are immutable strings, so after this the two objects don't
     * affect each other.
     */
    public SpeechParams copy() {
        SpeechParams copy = new SpeechParams();
        copy.map.putAll(map);
        return copy;
    }

    /** Sets key; with replace false an existing value is kept. A null value removes nothing. */
    public void put(String key, String value, boolean replace) {
        if (value == null) {
            return;
        }
        // With replace false, a key already present keeps its value, which is how applyPreset
        // leaves settings the caller has made in place.
        if (replace || !map.containsKey(key)) {
            map.put(key, value);
        }
    }

    public String getString(String key, String defaultValue) {
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    /** "true" or "1" is true; a missing key gives defaultValue. */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        // "TRUE" also counts as true, but "yes" or "0" give false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** Adds preset values for the keys not set yet. */
    public void applyPreset(Map<String, String> preset) {
        for (Map.Entry<String, String> entry : preset.entrySet()) {
            put(entry.getKey(), entry.getValue(), false);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Pairs come out in HashMap order, not in insertion order: {a=1, b=2} may print as
        // "b=2,a=1".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
