/*
 * Paged list of rebate goods with no keyword filter. It requests pages of 30, passes each page's
 * list, page number and total page count to simpleRequestData, and switches the empty state
 * according to the outcome.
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

import java.util.ArrayList;
import java.util.HashMap;

public class FanliListView extends BaseLitsViewGroup {
    public FanliListView(Context context) {
        super(context);
    }

    public FanliListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Uses the type value 11 with an initially empty list, the same as FanliCoudanListView.
        return new MultiTypeAdapter(11,new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        HashMap<String,Object> map=new HashMap<>();
        // Only the paging parameters are sent, so the request has no keyword.
        map.put("pageNumber",pageNumber);
        map.put("pageSize",30);
        OKHttp.get(map, "https://www.mall.example//api/rebate/goodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                // On a failed request the list is shown as empty and the loading indicator is
                // hidden.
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
                // A non-success response shows the server message as a toast and marks the list
                // empty.
                ToastUtils.showToast(response.body().message);
                setIsAllEmpty(true);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                // The list, its page number and totalPage are handed to simpleRequestData. Unlike
                // FanliCoudanListView, this class notifies no listener afterwards.
                simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
                setIsAllEmpty(false);
            }
        });
    }
}
