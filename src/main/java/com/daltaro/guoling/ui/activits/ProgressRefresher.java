/*
 * Routes callbacks to one of several screens, chosen by the int type given at construction; target
 * holds that screen or its listener. updateProgress always treats target as a DiaLogClickListener
 * and shows download state on its activity's button and progress bar, while onRefresh casts target
 * according to type. The caller must pass a target whose class matches type, otherwise the cast
 * throws ClassCastException.
 */
package com.daltaro.guoling.ui.activits;

import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.ui.other.CmToast;
import com.lornelio.xbase.xui.listener.ILoadRefresh;

public final class ProgressRefresher implements ILoadRefresh, com.lornelio.xbase.ui.load.ILoadRefresh {
    public final Object target;
    public final int type;

    public ProgressRefresher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // status 2: download finished, 1: downloading, 4: download failed
    public void updateProgress(int status, int progress) {
        switch (this.type) {
            default:
                // Only a default branch exists, so type has no effect on this method.
                DiaLogClickListener diaLogClickListener = (DiaLogClickListener) this.target;
                if (status == 2) {
                    ((DiaLogClickListener) this.target).activity.updateButton.setText("立即安装");
                    return;
                } else if (status == 1) {
                    // Example: status 1 with progress 45 shows "45%" and moves the bar to 45.
                    // Progress 0 leaves the bar where it is and shows the downloading label.
                    if (progress > 0) {
                        ((DiaLogClickListener) this.target).activity.updateButton.setText(progress + "%");
                        diaLogClickListener.activity.progressBar.setProgress(progress);
                        return;
                    }
                    ((DiaLogClickListener) this.target).activity.updateButton.setText("下载中");
                    return;
                } else if (status == 4) {
                    ((DiaLogClickListener) this.target).activity.updateButton.setText("立即更新");
                    CmToast.showLong(diaLogClickListener.activity, "安装包下载失败,请检查网络是否通畅");
                    return;
                } else {
                    ((DiaLogClickListener) this.target).activity.updateButton.setText("立即更新");
                    return;
                }
        }
    }

    // type 0 reloads the address list, any other type the bind-phone page
    @Override
    public void onRefresh() {
        switch (this.type) {
            case 0:
                ((AddressActivity) this.target).loadingView.showLoading();
                // The loading state is shown before the request is submitted; AddressActivity$2
                // receives the result.
                CommonApi.buildUserPostApi().submit(new AddressActivity$2((AddressActivity) this.target));
                return;
            default:
                ((BindPhoneActivity) this.target).loadingView.showLoad();
                return;
        }
    }
}
