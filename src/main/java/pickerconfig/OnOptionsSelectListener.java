/*
 * Gets the three confirmed wheel positions plus the view that started the confirm.
 */
package pickerconfig;

import android.view.View;

/** Told the positions of the three wheels of an options picker when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
