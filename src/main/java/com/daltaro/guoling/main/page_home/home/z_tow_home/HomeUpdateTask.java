/*
 * Runs one of two UI updates chosen by kind, using the callback that created it and an untyped
 * payload. Kind 0 binds a NewHomeItem through a HomeInfoCallBack's owner. Any other kind shows a
 * JudgePass message popup through a HomePopupCallBack's owner.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.JudgePass;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;

import animation.AvatarClickListener;

public final class HomeUpdateTask implements Runnable {

    public final StringCallBack callback;
    public final Object payload;
    public final int kind;

    public HomeUpdateTask(StringCallBack callback, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {

        // The payload and callback types must match kind; a mismatch throws ClassCastException,
        // since the casts sit outside any try.
        switch (kind) {
            case 0:
                NewHomeItem item = (NewHomeItem) payload;
                HomeInfoCallBack callback = (HomeInfoCallBack) this.callback;
                // Failures while binding are logged; the no-data and loading views are hidden only
                // if every earlier step succeeded.
                try {
                    callback.owner.contentFragment.bindHomeData(item);
                    callback.owner.topView.setBanners(item.indexTopApp, item.appTopNotice);
                    callback.owner.noDataView.setVisibility(View.GONE);
                    callback.owner.loadingView.setVisibility(View.GONE);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;

            default:

                // This branch has no try, so a failure while building or showing the popup
                // propagates out of run.
                JudgePass bean = (JudgePass) payload;
                BaseXPopup e = new XXPopup(((HomePopupCallBack) this.callback).owner.getContext(), bean.msg, "知道了", new AvatarClickListener(4));
                e.setAutoHide(false);
                e.show();
                break;
        }
    }
}
