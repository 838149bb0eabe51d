/*
 * Handles a debounced tap on the customer-contact view by opening the phone dialer with a number
 * from the stored user. The mode given at construction picks the source: 0 uses
 * manager_user.mobile, and any other value uses user_info.ywy_mobile.
 */
package app.mine.click;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.main.page_min.min_new.view.MinnKefuView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;
import log.ToastUtils;

public final class MinnKefuClickListener extends DebouncedClickListener {

    public final int mode;
    public final MinnKefuView kefuView;

    public MinnKefuClickListener(MinnKefuView kefuView, int mode) {
        this.mode = mode;
        this.kefuView = kefuView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Both branches follow the same steps. If the chosen number is null or empty, a toast is
        // shown and no intent is sent.
        switch (mode) {
            case 0:
                if (TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
                    ToastUtils.show("暂无客服");
                    return;
                }
                Uri uri = Uri.parse("tel:" + UserStore.getUser().manager_user.mobile);
                // ACTION_DIAL only fills the dialer with the tel: URI, so the user still confirms
                // the call and no call permission is needed here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                kefuView.getContext().startActivity(intent);
                break;

            default:
                if (TextUtils.isEmpty(UserStore.getUser().user_info.ywy_mobile)) {
                    ToastUtils.show("暂无客服");
                    return;
                }
                Uri uri2 = Uri.parse("tel:" + UserStore.getUser().user_info.ywy_mobile);
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(uri2);
                kefuView.getContext().startActivity(intent2);
                break;
        }
    }

}
