// Stand-in for the iFlytek speech SDK's parameter list (decompiled as param.ParamSet; SDK not served;
// not the real SDK): "key=value" pairs separated by commas.
package param;

import java.util.HashMap;

public class ParamSet {
    private final HashMap<String, String> values = new HashMap<>();

    public void parse(String text) {
        if (text == null) {
            return;
        }
        for (String pair : text.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
