/*
 * Called back by the permission request in QrLongClickListener; it downloads the popup's
 * ewmContent image with the popup's context cast to Activity, ignoring viewAction and params.
 */
package minpage;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ShareUtils;

public final class QrChangeListener implements OnAppListener.OnViewChangeListener {

    public final QrLongClickListener owner;

    public QrChangeListener(QrLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int viewAction, Object... params) {
        QrLongClickListener owner = this.owner;
        ShareUtils.downloadImage((android.app.Activity) owner.pop.getContext(), owner.pop.ewmContent);
    }
}
