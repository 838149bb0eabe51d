/*
 * Per-recognition settings: a parameter map, a sample rate that defaults to 16000, and the
 * extended silence flag.
 */
package app.speech;

/**
 * Settings of one recognition: its parameters, the audio sample rate (16000 wide band, else
 * narrow band) and whether the longer silence limits apply.
 */
public final class SpeechConfig {

    public final SpeechParams params = new SpeechParams();
    public int sampleRate = 16000;
    public boolean extendedVad;

    /** Charset of the text sent with the session ("text_encoding", UTF-8 unless set). */
    public String textCharset() {
        // Returns the raw parameter, so any value stored under "text_encoding" is used as is.
        return params.getString("text_encoding", "utf-8");
    }
}
