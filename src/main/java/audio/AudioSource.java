/*
 * Keeps a source's output format in three final public fields, set once in the constructor, and
 * leaves the prepare, attach and stop steps to subclasses.
 */
package audio;

import app.speech.RecordSession;
import errors.NetworkException;

/**
 * A thread that produces 16-bit PCM audio for a record session. prepare checks that the source can
 * deliver, attach hands it the session and starts it, requestStop asks it to end.
 */
public abstract class AudioSource extends Thread {
    public final int sampleRateHz;
    public final int channels;
    public final int bytesPerSample;

    /**
     * No value is checked, so a zero or negative rate is stored as given.
     */
    public AudioSource(int sampleRate, int channels, int bytesPerSample) {
        this.sampleRateHz = sampleRate;
        this.channels = channels;
        this.bytesPerSample = bytesPerSample;
    }

    /**
     * prepare takes its own sampleRate, which is separate from the sampleRateHz field.
     */
    public abstract void prepare(int sampleRate, int flags) throws NetworkException;

    public abstract void attach(RecordSession session);

    public abstract void requestStop(boolean immediately);
}
