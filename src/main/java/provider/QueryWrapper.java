/*
 * Callers may query as often as needed, then call close once at the end.
 */
package provider;

import android.database.Cursor;
import android.net.Uri;

/** Queries one content provider and releases it when done. */
public interface QueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
