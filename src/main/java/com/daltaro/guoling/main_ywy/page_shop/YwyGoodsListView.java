/*
 * A paged, refreshable goods list that fetches each page from the salesman goods endpoint. It uses
 * the search text and page number held in a shared PostSearchBean. The base list group calls
 * httpRequestData with the page to load, and each result is handed back to it through
 * simpleRequestData. The loading indicator is hidden in onFinish, whichever way the request ends.
 */
package com.daltaro.guoling.main_ywy.page_shop;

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
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class YwyGoodsListView extends BaseLitsViewGroup {

    /**
     * Set by the owning fragment; when it is null, the first request creates an empty bean.
     */
    public PostSearchBean searchBean;

    public YwyGoodsListView(Context context) {
        super(context);
    }

    public YwyGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new QualMultiItemAdapter(R.layout.re_goods_ywy_list, 4, new ArrayList<>());
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final int setLoading_bg() {
        // The loading layer is drawn on a transparent colour.
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final void httpRequestData(int startPage) {
        // The null check keeps a request made before the fragment assigns a bean from failing.
        if (searchBean == null) {
            searchBean = new PostSearchBean();
        }
        HashMap postData = new HashMap<>();
        postData.put("keywords", searchBean.edt_string);
        // The page is recorded on the bean as well as being sent, so the bean always shows the
        // last page asked for.
        searchBean.page = startPage;
        postData.put("page", startPage);
        // A fixed page size of 30 is sent with every request.
        postData.put("page_size", 30);
        OKHttp.get(postData, "https://www.shop.example//api/salesman/goods/list", new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                // The base class gets the rows together with the current and last page numbers,
                // for paging.
                simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.last_page);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                // On a failed request the list is marked as entirely empty and the exception's
                // message is shown in a long toast.
                setIsAllEmpty(true);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

}
