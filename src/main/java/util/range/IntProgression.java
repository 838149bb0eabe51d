/*
 * Holds an arithmetic run of ints whose last element AppHelpers.getProgressionLast computes from
 * the bounds and step; the iterator is handed first, last and step.
 */
package util.range;

import app.util.AppHelpers;
import java.util.Iterator;

/**
 * Ints from first towards last by step; last is the last element the steps reach.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = start;
        this.last = AppHelpers.getProgressionLast(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // With a positive step the run is empty when first is past last, for example first 5 and
        // last 4; with a negative step it is empty when first is below last.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
