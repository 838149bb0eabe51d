/*
 * Waits for the user-info refresh that follows a switch. When it reports type 17, it logs the
 * completion and shows a one-button success dialog whose confirm handler is an
 * ExitAfterSwitchListener; any other type code is ignored.
 */
package com.daltaro.guoling.main_ywy.page_contxt;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.XXDialogPop;

public final class UserUpdateListener implements OnAppListener.OnViewChangeListener {
    public final ChooseUserActivity$3 callback;

    public UserUpdateListener(ChooseUserActivity$3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        if (type == 17) {
            LogUtils.e("更新用户信息完毕");
            // The dialog is built on the activity held by the ChooseUserActivity$3 callback, which
            // is the same screen that ExitAfterSwitchListener later finishes.
            new XXDialogPop(this.callback.activity)
                    .setDialog("切换用户成功", "确定", new ExitAfterSwitchListener(this))
                    .show();
        }
    }
}
