/*
 * Accepts file names that begin with the prefix cdu_, for use with File.list or listFiles.
 */
package app.map;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter that accepts entries starting with "cdu_".
 */
public final class CduFileFilter implements FilenameFilter {

    public final int kind;

    public CduFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Every kind value, including 0, falls through to the same prefix test.
        switch (kind) {
            case 0:
            default:
                return name.startsWith("cdu_");
        }
    }
}
