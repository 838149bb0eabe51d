/*
 * Carries the one flag that CacheTask reads to decide whether its store is due.
 */
package app.map;

/** Settings handed to the crash log collection task. */
public final class CollectorSettings {
    public boolean enabled;
}
