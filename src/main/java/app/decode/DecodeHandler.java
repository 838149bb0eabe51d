/*
 * Runs on the decode thread's looper and keeps one MultiFormatReader, configured once from the
 * hints. Each frame message is decoded synchronously, first as delivered and then as a rotated
 * copy, and the outcome is posted to the activity's decodeThread handler. Once the quit message
 * has arrived, the running flag turns every later message into a no-op. The reader is reset after
 * every attempt.
 */
package app.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.daltaro.guoling.module.qr.CaptureActivity;
import com.daltaro.guoling.module.qr.CaptureHandler;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import scan.DecodeHints;

/**
 * Decodes preview frames on the decode thread. Message 1 (arg1 width, arg2 height, obj YUV data)
 * is decoded as it comes and, failing that, turned a quarter (the preview is landscape, the screen
 * portrait); a result goes to the activity's CaptureHandler as message 3, a miss as message 2
 * (ask for the next frame). Message 5 ends the thread.
 */
public final class DecodeHandler extends Handler {

    public final CaptureActivity activity;
    public final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set false by message 5; frames still queued after that are dropped unread.
     */
    public boolean running = true;

    public DecodeHandler(CaptureActivity activity, DecodeHints hints) {
        this.activity = activity;
        reader.setHints(hints.hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case 1:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case 5:
                running = false;
                // handleMessage runs on the decode thread, so myLooper is that thread's looper.
                // Quitting it ends Looper.loop in DecodeThread.run, and with it the thread.
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = tryDecode(data, width, height);
        if (result == null) {
            // Only the luminance plane is rotated: the first width*height bytes of the YUV frame,
            // which are all PlanarYUVLuminanceSource reads.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates a quarter clockwise: source pixel (x, y) lands in row x, column
                    // height-1-y of an image that is height pixels wide. For example, with width 4
                    // and height 3, pixel (0,0) goes to index 2 and pixel (3,2) to index 9.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // Width and height swap because the rotated buffer is height pixels wide and width
            // pixels tall.
            result = tryDecode(rotated, height, width);
        }
        // Read only after decoding; when it is null the outcome is dropped and no further frame is
        // requested from here.
        CaptureHandler target = activity.decodeThread;
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, 3, result).sendToTarget();
        } else {
            Message.obtain(target, 2).sendToTarget();
        }
    }

    private Result tryDecode(byte[] data, int width, int height) {
        try {
            // The crop covers the whole frame (left 0, top 0, full size), and false means the
            // image is not mirrored horizontally.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // decodeWithState keeps the hints set in the constructor instead of taking new ones on
            // each call.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Reset runs in finally so that neither attempt leaves reader state behind for the
            // next one.
            reader.reset();
        }
    }
}
