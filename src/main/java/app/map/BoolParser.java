package app.map;

/** Reads on/off values of the server's settings ("1"/"0", "true"/"false"). */
public final class BoolParser {
    private BoolParser() {}

    /** Whether requests may fall back to their degrade address (server setting). */
    public static boolean degradeEnabled = true;

    public static boolean parse(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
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
