/*
 * Configuration for the bottom picker: the type fixes which layout is inflated, and the other
 * fields are look defaults a caller may change before the popup is built.
 */
package pickerconfig;

import android.content.Context;
import android.graphics.Typeface;

import com.contrarywind.view.WheelView;
import com.daltaro.guoling.R;

/**
 * Settings of a bottom picker put together by hand (datepicker.PickerPopup): the layout inflated
 * into it, the wheels' look, and the listener (adapter) told the positions confirmed.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener adapter;
    public int layoutRes;
    /**
     * Number of rows visible on each wheel at once.
     */
    public int itemsVisibleCount = 9;
    public Typeface typeface = Typeface.MONOSPACE;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public PickerOptions(int type) {
        this.type = type;
        // Type 1 uses the options layout; 2 and any other value use the time layout.
        layoutRes = type == TYPE_PICKER_OPTIONS ? R.layout.pickerview_options : R.layout.pickerview_time;
    }
}
