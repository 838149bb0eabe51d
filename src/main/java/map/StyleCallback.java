/*
 * Has a single abstract method, so a lambda can implement it.
 */
package map;

/** Receives a downloaded custom map style (HomeUpdateTask type 3). */
public interface StyleCallback {
    void onCallback(StyleResult result);
}
