/*
 * One-method interface; implementations return the score for a single candidate.
 */
package track;

/** Scores a candidate (a decoder) for sorting: 1 when it suits, 0 when it does not. */
public interface TrackPredicate {
    int test(Object candidate);
}
