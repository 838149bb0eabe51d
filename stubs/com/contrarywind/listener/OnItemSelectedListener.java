// Stand-in for PickerView's wheel (com.contrarywind, not served): told the index a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
