package util.range;

import app.util.AppHelpers;
import java.util.Iterator;

public abstract class CharRange implements Iterable {
    public final char last;
    public final int step;
    
    public CharRange() {
        // Start 1 is fixed by the iterator, so a last below 1 yields no elements.
        char val = (char) AppHelpers.getProgressionLast(1, 0, 1);

        this.last = val;
        this.step = 1;
    }
    
    @Override
    public final Iterator iterator() {
        int step = this.step;
        char last = this.last;
        return new CharRangeIterator(last, step);
    }
}
