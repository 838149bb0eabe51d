/*
 * Reads the source as a list on every call, so changes to that list show in the wheel without a
 * new adapter. A source that is not a List behaves as an empty one.
 */
package map;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Options picker helper serving two call sites by kind: 14 is the adapter of a wheel showing the
 * items of a list; 16 is the selection listener of the first wheel, which keeps the index chosen.
 */
public final class WheelFormatter implements WheelAdapter, OnItemSelectedListener {
    public final Object source;
    public final int kind;
    public int selectedIndex;

    public WheelFormatter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public int getItemsCount() {
        return source instanceof List ? ((List) source).size() : 0;
    }

    @Override
    public Object getItem(int index) {
        if (!(source instanceof List)) {
            return "";
        }
        List items = (List) source;
        // An index out of range, such as 5 in a three-item list, gives an empty string instead of
        // an exception.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        // Uses the list's equals-based search, so the first matching item's index is returned.
        return source instanceof List ? ((List) source).indexOf(o) : -1;
    }

    @Override
    public void onItemSelected(int index) {
        // Only stores the index. kind is not checked here, so any instance remembers its last
        // selection.
        selectedIndex = index;
    }
}
