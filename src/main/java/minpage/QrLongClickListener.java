/*
 * On a long press, requests storage write and read permissions for the QR popup and passes a
 * QrChangeListener that downloads its image.
 */
package minpage;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.main.page_min.min.view.KfuEwmPop;

public final class QrLongClickListener implements View.OnLongClickListener {

    public final KfuEwmPop pop;

    public QrLongClickListener(KfuEwmPop pop) {
        this.pop = pop;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The popup's context must be a FragmentActivity, or this cast throws.
        PermissionTools.request((FragmentActivity) pop.getContext(), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new QrChangeListener(this));
        // Returning false reports the long click as not consumed.
        return false;
    }

}
