/*
 * One-method interface; implementations decide how a time becomes a search target.
 */
package seek;

/** Turns a seek time (microseconds) into the target a binary-search seeker looks for. */
public interface SeekMapper {
    long mapTimeUs(long timeUs);
}
