package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharRangeIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean hasRemaining;
    public int next;

    public CharRangeIterator(char last, int step) {
        this.step = step;
        this.last = last;
        boolean notEmpty = false;

        // the progression always starts at '\u0001'
        if (step > 0 ? '\u0001' <= last : '\u0001' >= last) {
            notEmpty = true;
        }

        this.hasRemaining = notEmpty;
        this.next = notEmpty ? 1 : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        int i;
        int i2;

        i = this.next;
        i2 = this.last;

        if (i == i2) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.next = this.step + i;
        }

        return (char) i;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
