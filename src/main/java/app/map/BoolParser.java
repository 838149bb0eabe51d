/*
 * Keeps the network settings as shared mutable statics and turns the server's on/off strings into
 * booleans. init puts those statics back to their defaults, so a reload that calls it first starts
 * clean before new server values are applied.
 */
package app.map;

/** Reads on/off values of the server's settings ("1"/"0", "true"/"false"). */
public final class BoolParser {
    private BoolParser() {}

    /** Whether requests may fall back to their degrade address (server setting). */
    public static boolean degradeEnabled = true;

    /** Default request timeout in ms (ConfigHolder caps a request's own timeout to it when degrading). */
    public static int defaultTimeout = 5000;

    /** Hosts whose requests try the primary address first; empty means every host. */
    public static final java.util.Set<String> allowedHosts = new java.util.HashSet<>();

    /** Puts the network settings back to their defaults, before any server setting is applied. */
    public static void init() {
        degradeEnabled = true;
        defaultTimeout = 5000;
        allowedHosts.clear();
    }

    public static boolean isHostAllowed(String host) {
        // An empty set lets every host through, so after init clears it no host is filtered until
        // hosts are added.
        return allowedHosts.isEmpty() || allowedHosts.contains(host);
    }

    public static boolean parse(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // Surrounding whitespace is ignored, so " 1 " gives true and "FALSE" gives false, while
        // "yes" or "2" fall through to defaultValue.
        String v = value.trim();
        if (v.equals("1") || v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equals("0") || v.equalsIgnoreCase("false")) {
            return false;
        }
        return defaultValue;
    }
}
