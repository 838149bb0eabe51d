/*
 * Handles debounced clicks in a MinKefuPop. Kind 0 hides it, kind 1 dials the manager user, and
 * any other kind dials the ywy_user_info contact; both contacts are read from UserStore.getUser().
 * Each contact tries mobile first and telephone second, passing the chosen number to
 * MinKefuPop.dialPhone with the popup. If both are null or empty, a toast is shown.
 */
package app.min.kefu;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.main.page_min.min.pop.MinKefuPop;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;

import log.ToastUtils;

public final class MinKefuPopClickListener extends DebouncedClickListener {
    public final MinKefuPop pop;
    public final int kind;

    public MinKefuPopClickListener(MinKefuPop minKefuPop, int kind) {
        this.kind = kind;
        this.pop = minKefuPop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0: this.pop.hide(); break;
            case 1:
                if (!TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
                    MinKefuPop.dialPhone(this.pop, UserStore.getUser().manager_user.mobile);
                } else if (!TextUtils.isEmpty(UserStore.getUser().manager_user.telephone)) {
                    MinKefuPop.dialPhone(this.pop, UserStore.getUser().manager_user.telephone);
                } else
                    ToastUtils.show("暂无专属客服");
                break;
            default:
                // Every kind other than 0 and 1 lands here, for example 2 or -1.
                if (!TextUtils.isEmpty(UserStore.getUser().ywy_user_info.mobile)) {
                    MinKefuPop.dialPhone(this.pop, UserStore.getUser().ywy_user_info.mobile);
                } else if (!TextUtils.isEmpty(UserStore.getUser().ywy_user_info.telephone)) {
                    MinKefuPop.dialPhone(this.pop, UserStore.getUser().ywy_user_info.telephone);
                } else {
                    ToastUtils.show("暂无专属业务员");
                }
                break;
        }
    }
}
