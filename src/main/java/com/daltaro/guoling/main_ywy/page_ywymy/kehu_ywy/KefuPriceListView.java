/*
 * Paged list of customer price entries. httpRequestData reads the bean set by
 * KefuPriceSearchListener and sends time range, member name, goods name and check status, together
 * with the page number and a fixed page size of 30. It passes the returned KefuPriceBean page to
 * simpleRequestData, and on the other success path it shows the server message as a toast.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.bean.ywy.kefu_price.KefuPriceBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import log.ToastUtils;

public class KefuPriceListView extends BaseLitsViewGroup {

    @Override
    public final BaseQuickAdapter setAdapter(){
        return new QualMultiItemAdapter(R.layout.re_kefu_price_item,15,new ArrayList());
    }

    public KefuPriceListView(Context context) {
        super(context);
    }
    public KefuPriceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public KefuPriceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PostSearchBean searchBean;

    @Override
    public final void httpRequestData(int page) {
        // Before any search, the list queries with a new bean's default values.
        if (searchBean==null) searchBean=new PostSearchBean();
        HashMap params = new HashMap();
        params.put("start",searchBean.start_time);
        params.put("end",searchBean.end_time);
        params.put("user",searchBean. hy_name);
        params.put("goods",searchBean.goods_name);
        // check_status holds one of KehuSearchView.statusValues; for example, picking index 3 in
        // the status popup sends "30".
        params.put("apply",searchBean.check_status);
        // Unlike the member sales list, the page number goes under "page" and the size is fixed
        // here rather than read from the bean.
        params.put("page",page);
        params.put("pageSize",30);
        OKHttp.get(params, "https://www.app-server.example//api/salesman/user_price/list", new StringCallBack<HttpRoot<XPageData<KefuPriceBean>>>(MyApp.instance) {

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<KefuPriceBean>>> response) {
                // On this path only response.body().message is shown, and the list data is left
                // unchanged.
                ToastUtils.show(response.body().message);
            }
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<KefuPriceBean>>> response) {
                // Runs the base handler first, then hands data, current_page and last_page to the
                // base view.
                super.onSuccessPerfect(response);
                simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.last_page);
            }
            @Override
            public void onFinish() {
                // The loading indicator is cleared in onFinish, whichever success branch ran.
                hideLoading();
            }
        });
    }

    @Override
    public final boolean isLoadMore() {
        // Paging and refresh are both enabled for this list.
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

}
