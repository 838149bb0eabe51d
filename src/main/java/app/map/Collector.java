/*
 * Plain holder linking the collector's settings to its ScanRecorder; both fields start null.
 */
package app.map;

/** Location data collector: its settings (null while off) and the recorder of its scans. */
public final class Collector {
    public CollectorSettings config;
    public ScanRecorder recorder;
}
