/*
 * Writes text to a cache file as UTF-8 bytes through MonitorUtil.writeFile, addressed by the
 * file's absolute path.
 */
package app.map;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Writes the map's cache files. */
public final class CacheFiles {
    private CacheFiles() {}

    /** Replaces the file's content with text (UTF-8); failures leave no or a partial file. */
    public static void write(File file, String text) {
        // A null file or null text writes nothing.
        if (file == null || text == null) {
            return;
        }
        MonitorUtil.writeFile(file.getAbsolutePath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
