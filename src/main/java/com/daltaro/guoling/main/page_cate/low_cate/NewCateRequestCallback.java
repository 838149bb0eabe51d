/*
 * Handles the category-tree reply for NewCateFragment. Both outcomes hide the loading view. A code
 * of 200 hands the list to the left column and, when it is not empty, shows the first category's
 * subList on the right; a failed request shows a long toast.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

import file.ListUtils;

class NewCateRequestCallback extends RequestBack<ResponseData<List<CateBean>>> {

    final NewCateFragment fragment;

    public NewCateRequestCallback(NewCateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<List<CateBean>> res) {
        fragment.hideLoadingView();
        // Any other code leaves both lists untouched and shows no message.
        if (res.getCode() == 200) {
            fragment.leftList.setNotfData(res.getContent());
            if (!ListUtils.isEmpty(res.getContent())) {
                fragment.rightList.setCateData(res.getContent().get(0).subList);
            }
        }
    }

    @Override
    public void onFailed(ERR err) {
        fragment.hideLoadingView();
        CmToast.showLong(fragment.getContext(), "查询失败,请检查网络是否通畅");
    }
}
