/*
 * Collects recorded audio in memory and ends at most once, through stop or an error. The stopped
 * flag is guarded by the session's monitor, so audio delivered after stop is dropped.
 */
package app.speech;

import java.io.ByteArrayOutputStream;

import audio.AudioSource;
import errors.NetworkException;

/**
 * A recording session: collects the audio its source delivers and reports events to its listener
 * until it is stopped or fails.
 */
public class RecordSession {

    /** Receives the session's events ("rec_ready" when the source is ready). */
    public interface Listener {
        void onEvent(String event);
    }

    public AudioSource source;
    public Listener listener;
    public final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    public NetworkException error;
    public boolean stopped;

    public RecordSession(AudioSource source, Listener listener) {
        this.source = source;
        this.listener = listener;
    }

    /** Adds the first length bytes of buffer to the recording, unless the session has ended. */
    public synchronized void onAudioData(int length, byte[] buffer) {
        // A zero or negative length adds nothing.
        if (!stopped && length > 0) {
            audio.write(buffer, 0, length);
        }
    }

    /** Ends the session with an error. */
    public void onError(NetworkException e) {
        // The error is recorded even when the session had already stopped.
        this.error = e;
        stop(true);
    }

    /** Ends the session and asks its source to stop. */
    public void stop(boolean immediately) {
        synchronized (this) {
            // Only the first call goes on to stop the source; later calls return here.
            if (stopped) {
                return;
            }
            stopped = true;
        }
        // Read once into a local and called outside the lock, so the session monitor is not held
        // while the source runs.
        AudioSource current = source;
        if (current != null) {
            current.requestStop(immediately);
        }
    }
}
