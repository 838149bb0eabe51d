/*
 * Immutable pair set once. For example, a rate of 44100 with 441000 samples describes a ten-second
 * stream.
 */
package media;

/**
 * Timing facts of a seekable audio stream: textSize is its sample rate and imageHeight its total
 * number of samples, so a time maps to a sample between 0 and imageHeight - 1.
 */
public final class CenteredImageSpan {
    public final int textSize;
    public final long imageHeight;

    public CenteredImageSpan(int textSize, long imageHeight) {
        this.textSize = textSize;
        this.imageHeight = imageHeight;
    }
}
