/*
 * Owns the decode looper. run prepares it, creates the DecodeHandler on this thread so its
 * messages are handled here, opens handlerLatch and then blocks in Looper.loop until the handler
 * quits. handler is null until the latch opens, so other threads should await handlerLatch before
 * reading it.
 */
package app.decode;

import android.os.Looper;

import com.daltaro.guoling.module.qr.CaptureActivity;

import java.util.concurrent.CountDownLatch;

import scan.DecodeHints;

/**
 * The scanner's decode thread: runs a looper whose DecodeHandler decodes the frames the camera
 * sends; handlerLatch opens once the handler exists.
 */
public final class DecodeThread extends Thread {

    public final CaptureActivity activity;
    public final DecodeHints hints;
    public final CountDownLatch handlerLatch = new CountDownLatch(1);
    public DecodeHandler handler;

    public DecodeThread(CaptureActivity activity, DecodeHints hints) {
        this.activity = activity;
        this.hints = hints;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerLatch.countDown();
        Looper.loop();
    }
}
