/*
 * Captures the callback and the code when built, so the code sent is the one given then; whichever
 * thread runs run() makes the call.
 */
package androidx.emoji2.text;

import fontcallback.TypefaceCallback;

/** Tells a font callback, on its handler's thread, that the request failed with the code. */
public final class FontRequestFailedTask implements Runnable {
    public final TypefaceCallback callback;
    public final int code;

    public FontRequestFailedTask(TypefaceCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(code);
    }
}
