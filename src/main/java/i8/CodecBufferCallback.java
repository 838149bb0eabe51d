/*
 * Puts a MediaCodec in callback mode: initialize starts the HandlerThread and registers this
 * object with a Handler on it, so every callback runs on that thread. Buffer indexes are appended
 * in arrival order, while a newer output format or error replaces the stored one. All callbacks
 * lock this object, so a reader on another thread locks the same object to see the queues and
 * fields consistently.
 */
package i8;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

/**
 * Receives a codec's callbacks on its own thread and keeps the indexes of available input and
 * output buffers until they are taken.
 */
public final class CodecBufferCallback extends MediaCodec.Callback {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaFormat outputFormat;
    public MediaCodec.CodecException error;

    public CodecBufferCallback(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    /** Starts the callback thread and registers for the codec's callbacks. */
    public void initialize() {
        // getLooper returns null for a thread that has not started, so the thread is started
        // first; one already running is reused.
        if (!thread.isAlive()) {
            thread.start();
        }
        codec.setCallback(this, new Handler(thread.getLooper()));
    }

    @Override
    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputBuffers.add(index);
    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputBuffers.add(index);
    }

    @Override
    public synchronized void onError(MediaCodec codec, MediaCodec.CodecException e) {
        error = e;
    }

    @Override
    public synchronized void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        outputFormat = format;
    }
}
