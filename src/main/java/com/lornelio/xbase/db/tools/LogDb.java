/*
 * Thin wrapper over android.util.Log.e for database error messages.
 */
package com.lornelio.xbase.db.tools;

import android.util.Log;

/**
 * Error log of the database layer.
 */
public class LogDb {

    public static void err(String tag, String msg) {
        Log.e(tag, msg);
    }
}
