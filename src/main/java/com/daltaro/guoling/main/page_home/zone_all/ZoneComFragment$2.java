/*
 * Reports the result of a request made from ZoneComFragment as long toasts: a fixed success text
 * for code 200, the server's message for other codes, and a fixed network-failure text when the
 * request fails, with the loading view hidden in each case.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class ZoneComFragment$2 extends RequestBack<ResponseData<String>> {
    final ZoneComFragment fragment;

    public ZoneComFragment$2(final ZoneComFragment zoneComFragment) {
        super();
        this.fragment = zoneComFragment;
    }

    @Override
    public void onSuccess(final ResponseData<String> content) {

                fragment.hideLoadingView();
                if (content.getCode() == 200) {
                    CmToast.showLong(fragment.getContext(), "添加成功");
                } else {
                    CmToast.showLong(fragment.getContext(), content.getMessage());
                }

    }

    @Override
    public void onFailed(final ERR err) {
        fragment.hideLoadingView();
        CmToast.showLong(fragment.getContext(), "加入购物车失败,请检查网络是否通畅");
    }

    @Override
    public void onStart() {}
}
