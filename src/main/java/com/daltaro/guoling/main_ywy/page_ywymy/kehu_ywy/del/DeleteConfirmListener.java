/*
 * Withdraws a pending price-change application once the user confirms. It posts the record id from
 * the activity's bean to the delete endpoint and keeps the activity's loading view up until the
 * request finishes. A full success shows a dialog whose button closes the activity; any other
 * server result only shows the server's message.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.del;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.tools.CloseActivityListener;
import com.lzy.okgo.model.Response;
import log.ToastUtils;

import java.util.HashMap;

public final class DeleteConfirmListener implements OnAppListener.OnViewChangeListener {
    public final KefuPriceDelActivity activity;

    public DeleteConfirmListener(KefuPriceDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... data) {
        activity.showLoadingView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", activity.bean.id);
        OKHttp.post(params, "https://www.app.example//api/salesman/user_price/del", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                XXDialogPop dialogPop = new XXDialogPop(activity);
                dialogPop.setDialog("申请已撤销", "知道了", new CloseActivityListener(activity));
                // Auto-hide is turned off, so the dialog stays up until its button runs
                // CloseActivityListener.
                dialogPop.setAutoHide(false);
                dialogPop.show();
            }

            @Override
            public void onFinish() {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                // The activity stays open here, so the user can read the message and try again.
                ToastUtils.show(response.body().message);
            }
        });
    }
}
