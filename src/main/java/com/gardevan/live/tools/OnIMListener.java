/*
 * The outer interface only groups the nested callback, and each code's meaning lies with whoever
 * fires it.
 */
package com.gardevan.live.tools;

/**
 * Listener of IMXClass: the IM state or message as a numeric type code plus optional arguments.
 */
public interface OnIMListener {

    interface OnIMStateListener {
        void onIMCallback(int Type, Object... object);
    }
}
