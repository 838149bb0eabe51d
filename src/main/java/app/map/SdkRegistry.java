/*
 * Static, process-wide Vectors; register keeps sdkList free of duplicates as judged by
 * AppInfo.equals, and ignores null.
 */
package app.map;

import java.util.Vector;

/** The SDKs registered for error reports, and the matching of stack lines to their packages. */
public final class SdkRegistry {
    private SdkRegistry() {}

    /** Registered SDK descriptions (AppInfo). */
    public static final Vector sdkList = new Vector();
    /** Statistics entries waiting to be stored. */
    public static final Vector entries = new Vector();

    public static void register(AppInfo info) {
        if (info != null && !sdkList.contains(info)) {
            sdkList.add(info);
        }
    }

    /** Whether the line names a class in one of the packages. */
    public static boolean matchesPackage(String line, String[] packages) {
        if (line == null || packages == null) {
            return false;
        }
        for (String p : packages) {
            // Plain substring test, so a package a.b also matches a line naming a.bc; null and
            // empty entries are skipped.
            if (p != null && !p.isEmpty() && line.contains(p)) {
                return true;
            }
        }
        return false;
    }
}
