/*
 * Paged, refreshable list of rebate goods filtered by keyWords. httpRequestData builds a GET
 * request for one page. The callback passes the page list, page number and total page count to
 * simpleRequestData, toggles the empty state, and after a successful page notifies the view
 * listener so the owning screen can refresh its cart tip.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.content.Context;
import android.util.AttributeSet;

import adapter.MultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import log.ToastUtils;
import util.EditTextUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FanliCoudanListView extends BaseLitsViewGroup {

    /**
     * The owning activity writes this field before calling refreshLoading. Every page request
     * sends its current value, including load-more pages.
     */
    public String keyWords="";

    public FanliCoudanListView(Context context) {
        super(context);
    }

    public FanliCoudanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliCoudanListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Starts the adapter with the type value 11 and an empty list, which simpleRequestData
        // later fills page by page.
        return new MultiTypeAdapter(11,new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap<String,Object> map=new HashMap<>();
        // Paging parameters are filled by EditTextUtil using the key names pageNumber and pageSize
        // and the value 30.
        EditTextUtil.putPageParams(pageNumber,map,"pageNumber",30,"pageSize");
        map.put("keyWords",keyWords);
        OKHttp.get(map, "https://www.mall.example//api/rebate/goodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                // A failed request shows the empty state and clears the loading indicator.
                setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                // The response arrived but was not the success case, so the server's message is
                // shown as a toast and the list is marked empty.
                ToastUtils.showToast(response.body().message);
                setIsAllEmpty(true);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
                // Fires with callback type 100. The FanliViewChangeListener registered by the
                // activity ignores the type and requests the cart tip on every call.
                getListener().onCallback(100);
                setIsAllEmpty(false);
            }
        });
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }
}
