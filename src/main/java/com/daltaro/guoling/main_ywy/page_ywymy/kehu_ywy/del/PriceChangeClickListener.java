/*
 * Handles taps on the price activity's action button; DebouncedClickListener filters repeated taps
 * before calling onNoDoubleClick. A pending application (apply 1 or 20) opens a cancel/confirm
 * dialog whose confirm path is DeleteConfirmListener. Any other status submits the typed price to
 * the change endpoint. On full success it shows a dialog whose button closes the activity.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.del;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.tools.CloseActivityListener;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;
import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;

public final class PriceChangeClickListener extends DebouncedClickListener {
    public final KefuPriceDelActivity activity;

    public PriceChangeClickListener(KefuPriceDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 根据 apply 状态切换按钮行为
        if (activity.bean.apply == 1 || activity.bean.apply == 20) {
            DeleteConfirmListener confirmListener = new DeleteConfirmListener(activity);
            XXDialogPop dialogPop = new XXDialogPop(activity);
            dialogPop.setDialog("确认要撤销审核申请吗？", "取消", "确定", new NoOpViewChangeListener(), confirmListener);
            dialogPop.show();
        } else {
            String inputValue = EditTextUtil.getText(activity.changePriceInput);
            // Empty input stops here with a toast and sends no request. The text is sent as typed,
            // with no numeric check in this method.
            if (TextUtils.isEmpty(inputValue)) {
                ToastUtils.show("请输入变更价格");
            } else {
                // The loading view is shown only once a request is certain, and onFinish below
                // hides it again.
                activity.showLoadingView();
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", activity.bean.id);
                params.put("member_price", inputValue);
                OKHttp.post(params, "https://www.app.example//api/salesman/user_price/change", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        XXDialogPop dialogPop = new XXDialogPop(activity);
                        dialogPop.setDialog("提交成功", "知道了", new CloseActivityListener(activity));
                        dialogPop.setAutoHide(false);
                        dialogPop.show();
                    }

                    @Override
                    public void onFinish() {
                        activity.hideLoadingView();
                    }
                });
            }
        }
    }
}
