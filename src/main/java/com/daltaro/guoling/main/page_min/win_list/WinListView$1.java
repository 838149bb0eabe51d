/*
 * Callback for one page of win records requested by WinListView. On a 200 response it passes the
 * page's items, current page and last page to simpleRequestData.
 */
package com.daltaro.guoling.main.page_min.win_list;

import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.wheel.WheMy;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class WinListView$1 extends RequestBack<ResponseData<XPageData<WheMy>>> {
    final WinListView winListView;

    public WinListView$1(final WinListView winListView) {
        this.winListView = winListView;
    }
    
    @Override
    public void onFailed(final ERR err) {
    }
    
    @Override
    public void onStart() {
    }
    
    @Override
    public void onSuccess(final ResponseData<XPageData<WheMy>> responseData) {
        if (responseData.getCode() == 200) {
            this.winListView.simpleRequestData(responseData.getContent().data, responseData.getContent().current_page, responseData.getContent().last_page);
        }
    }
}
