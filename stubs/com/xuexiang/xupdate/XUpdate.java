// Stand-in for XUpdate (com.xuexiang.xupdate, not served): entry point; newBuild starts an
// UpdateManager for one download.
package com.xuexiang.xupdate;

import android.content.Context;

public class XUpdate {
    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
