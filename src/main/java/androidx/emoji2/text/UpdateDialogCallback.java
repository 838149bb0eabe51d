/*
 * Reacts to a version-check result by opening DiaLogActivtiy from target, which must be a Context.
 * The intent carries no version data, so the dialog gets none from here.
 */
package androidx.emoji2.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltaro.guoling.manage.VersionCallback;
import com.daltaro.guoling.manage.VersionInfo;
import com.daltaro.guoling.ui.activits.DiaLogActivtiy;

/**
 * Version-check callback of the screens that check on their own when they open (kind 1): a newer
 * version opens the update dialog; no update and errors stay silent.
 */
public final class UpdateDialogCallback implements VersionCallback {
    public final Object target;
    public final int kind;

    public UpdateDialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onVersionChecked(VersionInfo data) {
        if (kind != 1 || data == null || !data.hasUpdate) {
            return;
        }
        Context context = (Context) target;
        // A finishing activity gets no dialog, so a screen that is closing does not open a new
        // one.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Intent intent = new Intent(context, DiaLogActivtiy.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onError(String error) {
    }
}
