/*
 * Alert dialog with only a message and a 确定 button that dismisses it.
 */
package paytip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tip shown by the bank pay page when a link cannot be opened or the page fails to load: the
 * message and one button that closes it.
 */
public final class PayTipDialog extends AlertDialog {

    public PayTipDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // The back key also closes it.
        setCancelable(true);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> dialog.dismiss());
    }
}
