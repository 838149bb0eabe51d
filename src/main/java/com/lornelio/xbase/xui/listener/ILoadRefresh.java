/*
 * A single callback without arguments, separate from the ui.load interface of the same name.
 */
package com.lornelio.xbase.xui.listener;

/**
 * Called when a LoadView's retry is used, to request the data again.
 */
public interface ILoadRefresh {
    void onRefresh();
}
