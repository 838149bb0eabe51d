/*
 * Computes each item from its index instead of storing a list: min 1 and max 12 give 12 items,
 * index 4 is 5, and indexOf(5) is 4.
 */
package wheel;

import com.contrarywind.adapter.WheelAdapter;

/** Wheel items for the whole numbers from min to max, both included. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // A max below min gives 0 items rather than a negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        // An index outside the range gives 0 instead of throwing.
        return 0;
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null || o < minValue || o > maxValue) {
            return -1;
        }
        return o - minValue;
    }
}
