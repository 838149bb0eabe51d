/*
 * Mutable holder of a single boolean, set at construction and changeable afterwards.
 */
package mapcore;

/** The log switch of the map SDK's manifest settings. */
public final class ConfigDetail {
    public boolean value;

    public ConfigDetail(boolean value) {
        this.value = value;
    }
}
