/*
 * Runs when the VIP config request returns. It needs a logged-in user and a non-empty VipBean JSON
 * string in SPUtils, then parses that string. A VipQuanyiPop opens only when the parsed bean has a
 * rank name, and each failed check shows the same toast.
 */
package minpage;

import android.text.TextUtils;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.vip_bean.VipBean;
import com.daltaro.guoling.main.page_min.vip.pop.VipQuanyiPop;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.tools.SPUtils;

import log.ToastUtils;

public final class VipInfoCallback implements OnAppListener.OnHttpListener {

    public final VipClickListener owner;

    public VipInfoCallback(VipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int viewAction, Object... params) {
        // The || short-circuits, so a logged-out user skips the preferences read.
        if (!UserStore.isLoggedIn() || TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "VipBean", ""))) {
            ToastUtils.show("暂未获取到vip信息,请稍后再试");
            return;
        }
        VipBean vipBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "VipBean", ""), VipBean.class);
        // A null parse result is handled the same as an empty rank name.
        if (vipBean == null || TextUtils.isEmpty(vipBean.current_rank_name)) {
            ToastUtils.show("暂未获取到vip信息,请稍后再试");
        } else {
            new VipQuanyiPop(owner.view.getContext(), 2).show();
        }
    }

}
