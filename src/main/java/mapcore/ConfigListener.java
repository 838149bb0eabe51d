/*
 * Has a single abstract method, so a lambda can implement it.
 */
package mapcore;

import app.map.ConfigResult;

/** Told when the map SDK's manifest settings have been read. */
public interface ConfigListener {
    void onConfigResult(ConfigResult info);
}
