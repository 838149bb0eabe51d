/*
 * Handles debounced clicks inside a KefuPop. Kind 0 closes the popup. Any other kind offers a call
 * to the manager user read from UserStore. The number goes to the system dialer through a dial
 * intent started on the popup's context, and when no number is present a toast is shown instead.
 */
package app.min.kefu;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.main.page_min.min.pop.KefuPop;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;

import log.ToastUtils;

public final class KefuPopClickListener extends DebouncedClickListener {
    public final KefuPop pop;
    public final int kind;

    public KefuPopClickListener(KefuPop kefuPop, int kind) {
        this.kind = kind;
        this.pop = kefuPop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                this.pop.hide();
                return;
            default:
                // Prefer the manager's mobile number, fall back to the landline
                if (!TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
                    Uri uri = Uri.parse("tel:" + UserStore.getUser().manager_user.mobile);
                    // The dial action opens the dialer with the number filled in; it does not
                    // place the call itself.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(uri);
                    this.pop.getContext().startActivity(intent);
                } else if (!TextUtils.isEmpty(UserStore.getUser().manager_user.telephone)) {
                    Uri uri = Uri.parse("tel:" + UserStore.getUser().manager_user.telephone);
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(uri);
                    this.pop.getContext().startActivity(intent);
                } else {
                    ToastUtils.show("暂无专属客服");
                }
                return;
        }
    }
}
