/*
 * Handles debounced clicks on the customer-service view. Type 0 opens the dialer with the
 * manager's mobile number, and any other type shows a KfuEwmPop with the manager's qr_code. Each
 * path shows a toast instead when its value is null or empty.
 */
package minpage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.main.page_min.min.view.KfuEwmPop;
import com.daltaro.guoling.main.page_min.min.view.MinKfuView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;

import log.ToastUtils;

public final class KfuClickListener extends DebouncedClickListener {

    public final int type;

    public final MinKfuView view;

    public KfuClickListener(MinKfuView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The context comes from the stored view, not from the clicked v.
        final View view = this.view;
        switch (type) {
            case 0:
                if (TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
                    ToastUtils.show("暂无专属客服");
                } else {
                    Uri data = Uri.parse("tel:" + UserStore.getUser().manager_user.mobile);
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data);
                    view.getContext().startActivity(intent);
                }
                break;
            default:
                if (TextUtils.isEmpty(UserStore.getUser().manager_user.qr_code)) {
                    ToastUtils.show("暂无微信");
                } else {
                    new KfuEwmPop(view.getContext(), 2, new Object[]{UserStore.getUser().manager_user.qr_code}).show();
                }
                break;
        }
    }
}
