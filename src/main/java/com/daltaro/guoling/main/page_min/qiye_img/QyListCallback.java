/*
 * Receives the qualification-group request for QyDelActivity. Both outcomes hide that activity's
 * loading view; only a response code of 200 replaces the activity's dataList with the returned
 * content and hands it to its adapter.
 */
package com.daltaro.guoling.main.page_min.qiye_img;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

class QyListCallback extends RequestBack<ResponseData<List<QyImageGroup>>> {
    final QyDelActivity owner;

    public QyListCallback(QyDelActivity activity) {
        owner = activity;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        owner.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<List<QyImageGroup>> body) {
        owner.hideLoadingView();
        // Any other code leaves the current list and its rows unchanged.
        if (body.getCode() == 200) {
            owner.dataList = body.getContent();
            owner.adapter.setNewData(owner.dataList);
        } else {
            owner.hideLoadingView();
        }
    }
}
