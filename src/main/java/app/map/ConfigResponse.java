/*
 * Parses the raw JSON text once, when the object is built. Null or invalid text leaves data null
 * while raw keeps the text.
 */
package app.map;

import org.json.JSONObject;

/** The SDK settings the server sent: its JSON body and when it came. */
public final class ConfigResponse {
    public Object data;
    public String raw;
    /**
     * time is the moment of construction, and ConfigParser.saveResponse stores it as config_time.
     */
    public long time = System.currentTimeMillis();

    public ConfigResponse(String raw) {
        this.raw = raw;
        try {
            this.data = raw == null ? null : new JSONObject(raw);
        } catch (Exception e) {
            this.data = null;
        }
    }
}
