/*
 * A modal progress dialog built in code: a centered ProgressBar in a LinearLayout on a transparent
 * window, kept with its activity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** A small modal spinner shown over an activity while a payment request runs. */
public final class LoadingDialog extends Dialog {
    public final Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(activity));
        setContentView(layout);
        // Not cancelable, so the back key and outside touches leave it up; the code that showed it
        // must dismiss it.
        setCancelable(false);
        if (getWindow() != null) {
            // A transparent window background leaves only the spinner visible, without the dialog
            // frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
