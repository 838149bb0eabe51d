/*
 * Yields ints from first through last, inclusive, advancing by step. It has no elements from the
 * start when step points away from last, as with step 1 and 3..1.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
         this.step = step;
         this.finalElement = last;
         boolean z = false;
         if (step > 0) {
              if (first <= last) {
                  z = true;
             }
         } else if (first >= last) {
             z = true;
         }
         this.hasNext = z;
        // An empty iterator parks next on last, so the first nextInt call reaches the throw
        // branch.
        this.next = z ? first : last;
    }

    @Override
    public Object next() {
         return Integer.valueOf(nextInt());
     }

     public int nextInt() {
         int i = this.next;
         // For 1..3 with step 1 this returns 1, 2 and 3, clearing hasNext when it returns 3, and a
         // further call throws.
         if (i == this.finalElement) {
             if (!this.hasNext) {
                 throw new NoSuchElementException();
             }
             this.hasNext = false;
         } else {
             this.next = this.step + i;
         }
        return i;
    }

     @Override
    public boolean hasNext() {
         return this.hasNext;
     }

     @Override
     public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
     }
 }
