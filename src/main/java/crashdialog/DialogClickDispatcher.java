/*
 * One listener class serves several dialog buttons, with the action chosen by kind at
 * construction; which button fired is ignored.
 */
package crashdialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import crashinfo.CrashDetails;

/**
 * Button listener of the crash screen's dialogs, by kind: 1 copies the error details to the
 * clipboard; other kinds close the screen.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogClickDispatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // With no clipboard service nothing is copied and no toast shows; this branch
                // never closes the screen.
                if (clipboard != null) {
                    // The details are built from the activity and the intent it was started with.
                    String details = CrashDetails.getErrorDetails(activity, activity.getIntent());
                    clipboard.setPrimaryClip(ClipData.newPlainText("Error information", details));
                    Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                // Every kind except 1 closes the screen, unknown kinds included.
                activity.finish();
                break;
        }
    }
}
