/*
 * Handles one page of the choose-user list reply. It hides the list's loading indicator on both
 * success and failure. Only a response with code 200 passes the page's rows, current page and last
 * page to simpleRequestData, so any other code or a failure adds no rows from this reply.
 */
package com.daltaro.guoling.main_ywy.page_contxt.choose;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.ywy.YwyUserBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class ChooseListView$1 extends RequestBack<ResponseData<XPageData<YwyUserBean>>> {
    final ChooseListView listView;

    public ChooseListView$1(ChooseListView view) {
        super();
        this.listView = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<XPageData<YwyUserBean>> reData) {
        listView.hideLoading();
        if (reData.getCode() == 200) {
            listView.simpleRequestData(reData.getContent().data
                    , reData.getContent().current_page
                    , reData.getContent().last_page);
        }
    }

    @Override
    public void onFailed(ERR e) {
        listView.hideLoading();
    }
}
