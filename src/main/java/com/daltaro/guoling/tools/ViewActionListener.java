/*
 * Callbacks for a view to set up, resize, reload data and release.
 */
package com.daltaro.guoling.tools;

public interface ViewActionListener {
    void init();
    void onSizeChanged(int changeType, int oldType);
    void refreshData();
    void release();
}
