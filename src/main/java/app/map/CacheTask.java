/*
 * Decides in the background whether the log store of one type is due. When it is, the task builds
 * a LogFile through Density, attaches the cache check, hands the file to AssetBitmapLoader.load,
 * and then makes sure its directory exists. The check runs before any file work, so a store that
 * is not due is never touched.
 */
package app.map;

import android.content.Context;

import java.io.File;

/**
 * Background work on the map SDK's log stores of one type ("b", "c", "d", ...): with a check that
 * is due (or collection settings that ask for it), the store is sent on and the check updated.
 */
public final class CacheTask extends BackgroundTask {
    public final Context context;
    public final String type;
    public final Object settings;

    public CacheTask(Context context, String type, Object settings) {
        this.context = context;
        this.type = type;
        this.settings = settings;
    }

    @Override
    public void runTask() {
        if (context == null) {
            return;
        }
        boolean due;
        // A CacheStore chain is asked isExpired and CollectorSettings give their enabled flag. Any
        // other settings object, including null, never triggers work.
        if (settings instanceof CacheStore) {
            due = ((CacheStore) settings).isExpired();
        } else if (settings instanceof CollectorSettings) {
            due = ((CollectorSettings) settings).enabled;
        } else {
            due = false;
        }
        if (!due) {
            return;
        }
        LogFile logFile = Density.newLogFile();
        Density.configure(context, logFile, type, 1000, 4096000, "1");
        // Only a CacheStore becomes the checker, so with CollectorSettings the checker stays null.
        logFile.checker = settings instanceof CacheStore ? (CacheStore) settings : null;
        AssetBitmapLoader.load(logFile);
        File dir = logFile.dir;
        // The directory is created only when it is missing after load, and the result of mkdirs is
        // not checked.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }
}
