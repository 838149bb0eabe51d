/*
 * LivePlayView fires this with codes 100, 101 and 102 and no further arguments.
 */
package com.gardevan.live.tools;

/**
 * Listener of the live module's player views (LiveViewGroup): a numeric event code plus optional
 * arguments.
 */
public interface OnLiveListener {

    interface OnLiveViewChangeListener {
        void onLiveCallback(int type, Object... objects);
    }
}
