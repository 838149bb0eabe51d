// Stand-in for BasePopup's QuickPopup (razerdp, not served): a BasePopupWindow used as is.
package razerdp.widget;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * Only passes the Context up.
 */
public class QuickPopup extends BasePopupWindow {
    public QuickPopup(Context context) {
        super(context);
    }
}
