/*
 * Starting the thread runs an empty run method, so it ends at once without touching config. The
 * config object is only kept as a field.
 */
package mapcore;

/**
 * Stand-in for the map SDK's manifest loader thread (Amap, not served): the manifest comes from the
 * SDK's own server, which this build does not reach, so there is nothing to load. config is the
 * object that started it (com.daltaro.guoling.tools.FileDownloader, kind 11), whose target holds
 * the handler the result goes to.
 */
public final class ManifestTask extends Thread {
    public final Object config;

    public ManifestTask(Object config) {
        this.config = config;
    }

    @Override
    public void run() {
    }
}
