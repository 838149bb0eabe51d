/*
 * A single callback without arguments; what reloading means is left to the implementer.
 */
package com.lornelio.xbase.ui.load;

/**
 * Called when the user asks a load view to reload (refresh button or pull on the empty/fail
 * view).
 */
public interface ILoadRefresh {
    void onRefresh();
}
