/*
 * Request callback that delivers a page of ActivitGoods to PromotionFragment.setRequestData under
 * the index given at construction, reading items from JpfListResult.getList. A network failure
 * passes null for index 0 and toasts; code 900008 toasts the server message and closes the host
 * activity; code 200 delivers the list, or toasts and closes the activity when content is null;
 * any other code passes null for the index and toasts.
 */
package com.daltaro.guoling.module.activits.fragment;

import com.daltaro.guoling.bean.base.JpfListResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.ActivitGoods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class PromotionFragment$2
        extends RequestBack<ResponseData<JpfListResult<ActivitGoods>>> {

    final int index;
    final PromotionFragment fragment;

    public PromotionFragment$2(PromotionFragment promotionFragment, int n) {
        this.fragment = promotionFragment;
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
    public void onSuccess(ResponseData<JpfListResult<ActivitGoods>> responseData) {
        // Tested before code 200, so this code closes the screen whatever the content holds.
        if (responseData.getCode() == 900008) {
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            this.fragment.getActivity().finish();
            return;
        }
        if (responseData.getCode() == 200) {
            // A null content on success ends the screen after a toast rather than showing an empty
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
