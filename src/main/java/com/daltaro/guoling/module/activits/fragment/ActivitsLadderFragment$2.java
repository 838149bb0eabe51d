/*
 * Request callback that delivers a page of HomeItem results to LadderPriceFragment.setRequestData
 * under the index given at construction. A network failure passes null for index 0 and toasts;
 * code 900008 toasts the server message and closes the host activity; code 200 with content
 * delivers its list, while 200 with null content toasts and closes the activity; any other code
 * passes null for the index and toasts the server message.
 */
package com.daltaro.guoling.module.activits.fragment;

import com.daltaro.guoling.bean.base.JpfListResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class ActivitsLadderFragment$2
        extends RequestBack<ResponseData<JpfListResult<HomeItem>>> {

    final int index;
    final LadderPriceFragment fragment;

    public ActivitsLadderFragment$2(LadderPriceFragment ladderPriceFragment, int n) {
        this.fragment = ladderPriceFragment;
        this.index = n;
    }

    @Override
    public void onFailed(ERR eRR) {
        this.fragment.setRequestData(0, null);
        CmToast.showLong(this.fragment.getContext(), "\u67e5\u8be2\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<JpfListResult<HomeItem>> responseData) {
        // Tested before code 200, so this code closes the screen whatever the content holds.
        if (responseData.getCode() == 900008) {
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            this.fragment.getActivity().finish();
            return;
        }
        if (responseData.getCode() == 200) {
            // A null content on success ends the screen after a toast instead of showing an empty
            // list.
            if (responseData.getContent() != null) {
                this.fragment.setRequestData(this.index, responseData.getContent().getList());
                return;
            }
            CmToast.showLong(this.fragment.getContext(), "\u4e0d\u5728\u8be5\u6d3b\u52a8\u8303\u56f4\u5185");
            this.fragment.getActivity().finish();
            return;
        }
        this.fragment.setRequestData(this.index, null);
        CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
    }
}
