/*
 * An options picker that, when confirmed, reports the current item index of each of its three
 * wheels to the adapter in options.
 */
package datepicker;

import android.content.Context;
import android.view.View;

import pickerconfig.PickerOptions;

/**
 * Options picker whose layout and wheels the caller puts together (see PickerOptions); on confirm
 * the three wheels' positions go to options.adapter.
 */
public class PickerPopup extends DatePickerPanel {
    public PickerOptions options;
    public WheelHolder wheelHolder;

    public PickerPopup(Context context) {
        super(context);
    }

    @Override
    protected void returnData(View v) {
        // Nothing is reported until options, its adapter and wheelHolder are all set. The values
        // passed are wheel positions, not item values.
        if (options == null || options.adapter == null || wheelHolder == null) {
            return;
        }
        options.adapter.onOptionsSelect(wheelHolder.wheel1.getCurrentItem(), wheelHolder.wheel2.getCurrentItem(),
                wheelHolder.wheel3.getCurrentItem(), v);
    }
}
