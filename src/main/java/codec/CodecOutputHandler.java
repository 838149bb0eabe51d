/*
 * Holds one codec's queueing state plus a pool of QueueParams shared by all handlers. Callers take
 * a params object with obtain, fill it and use it, then hand it back with recycle for later queue
 * calls to reuse.
 */
package codec;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers into a MediaCodec on its own thread (CountdownListener kind 10 runs the
 * queue messages). The first failure is kept in pendingException; condition opens on a flush.
 */
public final class CodecOutputHandler {
    /** Serializes secure queueing across all handlers. */
    public static final Object lock = new Object();
    /**
     * Access always synchronizes on the deque itself. recycle does not clear anything, so obtain
     * can return stale values that the caller must overwrite.
     */
    private static final ArrayDeque<QueueParams> pool = new ArrayDeque<>();

    public final MediaCodec codec;
    /**
     * An AtomicReference lets the codec thread publish a failure that other threads can read.
     */
    public final AtomicReference<RuntimeException> pendingException = new AtomicReference<>();
    public final ConditionVariable condition = new ConditionVariable();

    public CodecOutputHandler(MediaCodec codec) {
        this.codec = codec;
    }

    public static QueueParams obtain() {
        synchronized (pool) {
            return pool.isEmpty() ? new QueueParams() : pool.removeFirst();
        }
    }

    public static void recycle(QueueParams params) {
        synchronized (pool) {
            pool.add(params);
        }
    }
}
