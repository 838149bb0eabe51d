/*
 * RedRainView fires this, passing 101 and the grabbed count boxed as an Integer.
 */
package com.gardevan.live.tools;

/**
 * Listener of the red-packet rain view: a numeric type code plus optional arguments (101: the rain
 * ended, args[0] the number of packets grabbed).
 */
public interface OnRedListener {

    interface OnRedMsgListener {
        void onRedCallback(int type, Object... args);
    }
}
