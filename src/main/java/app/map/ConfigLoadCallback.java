/*
 * Single-method callback that receives the parsed ConfigResponse once the server settings arrive.
 */
package app.map;

/** Told when the SDK settings have been loaded from the server. */
public interface ConfigLoadCallback {
    void onConfigLoaded(ConfigResponse response);
}
