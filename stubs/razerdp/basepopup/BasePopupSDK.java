// Stand-in for BasePopup's BasePopupSDK (razerdp, not served): the application the popups run in,
// recorded when the first popup is made.
package razerdp.basepopup;

import android.app.Application;
import android.content.Context;

public final class BasePopupSDK {
    private static Application application;

    private BasePopupSDK() {
    }

    static void record(Context context) {
        if (application == null && context != null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
    }

    public static Application getApplication() {
        return application;
    }
}
