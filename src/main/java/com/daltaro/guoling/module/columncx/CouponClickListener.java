/*
 * Handles CouponDialog's two buttons. Action 0 claims coupons with one receive-all request, and
 * any other action hides the dialog. The dialog's isRequesting flag is shared with every listener
 * on that dialog and blocks repeat submissions while a request is pending. The flag is cleared
 * only on failure or a non-200 code, so after a success further confirm taps do nothing.
 */
package com.daltaro.guoling.module.columncx;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

public final class CouponClickListener implements View.OnClickListener {

    public final int action;
    public final CouponDialog dialog;

    public CouponClickListener(CouponDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0://确定
                // The flag is set before submitting, so a second tap during the request falls
                // through to break.
                if (!dialog.isRequesting) {
                    dialog.isRequesting = true;
                    // The receive-all request is built with an empty list.
                    CommonApi.buildCouponReceiveAllApi(new ArrayList<>()).submit(new RequestBack<ResponseData<String>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(ResponseData<String> res) {
                            // Only code 200 counts as success. Any other code shows the server's
                            // message and re-enables the button by clearing the flag.
                            if (res.getCode() == 200) {
                                dialog.hide();
                                CmToast.showLong(dialog.context, "领取成功");
                            } else {
                                CmToast.showLong(dialog.context, res.getMessage());
                                dialog.isRequesting = false;
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            // Network failure also clears the flag, so the user can retry.
                            CmToast.showLong(dialog.context, "领取失败,请检查网络是否通畅");
                            dialog.isRequesting = false;
                        }
                    });
                }
                break;

            // Covers action 1 and any other value.
            default://关闭
                dialog.hide();
                break;
        }
    }
}
