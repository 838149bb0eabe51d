/*
 * A thread named ManifestConfig that runs its loader once, and only if the loader is a Runnable.
 * Any throwable is logged to ErrorLog, so none escapes the thread. Calling start rather than run
 * is what puts the work on this thread.
 */
package app.map;

/** Background thread that loads the SDK's manifest settings by running its loader. */
public final class ConfigHolder extends Thread {
    public final Object loader;

    public ConfigHolder(Object loader) {
        super("ManifestConfig");
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            if (loader instanceof Runnable) {
                ((Runnable) loader).run();
            }
        } catch (Throwable t) {
            ErrorLog.log("ManifestConfig", "run", t);
        }
    }
}
