package androidx.emoji2.text;

import fontcallback.TypefaceCallback;

/** Tells a font callback, on its handler's thread, that the request failed with the code. */
public final class i_2 implements Runnable {
    public final TypefaceCallback callback;
    public final int code;

    public i_2(TypefaceCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(code);
    }
}
