/*
 * Fills a paged, refreshable goods list with two chained POST requests. The search endpoint turns
 * the page number and the GoodsWords filter into goods ids plus paging info. The goods-info
 * endpoint then turns those ids into full Goods records, which go to simpleRequestData. setData
 * stores the filter and starts the first load, and the first callback reads the filter again, so
 * it must be set before any page is requested. Loading is hidden only when the chain ends, either
 * by the search failing or by the second request finishing.
 */
package com.daltaro.guoling.main.page_home.show_goods;

import adapter.MultiTypeAdapter;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.base.xxbase.http.post.PostClass;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.daltaro.guoling.bean.common.PostGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：先按条件搜索商品id，再拉取商品详情
 */
public class ShowListView extends BaseLitsViewGroup {

    /**
     * Search filter shared by both requests; it stays null until setData is called.
     */
    public GoodsWords goodsWords;

    public ShowListView(Context context) {
        super(context);
    }

    public ShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * 设置适配器
     */
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_show_goods, 20, new ArrayList());
    }

    @Override
    public final void httpRequestData(final int pageNumber) {
        // pageNumber is the page the base list asks for, and it goes into the search body together
        // with goodsWords.
        OKHttp.post(PostClass.post_onCondition(pageNumber, goodsWords), "https://www.shop.example//api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey content = response.body().content;
                List<ListGoodsKey.Item> dataList = content.getList();
                // Page number and total pages come from the search response, not from the
                // parameter. They are kept final so the nested callback can pass them on.
                final int pageNumberF = content.pageNumber;
                final int totalPage = content.totalPage;

                // Ids are sent as strings in the search order, and an empty page still posts an
                // empty id list.
                final ArrayList<String> goodsIdList = new ArrayList<>();
                for (ListGoodsKey.Item item : dataList) {
                    goodsIdList.add(String.valueOf(item.getGoodsId()));
                }
                PostGoods postGoods = new PostGoods();
                postGoods.goodsIdList = goodsIdList;
                postGoods.columnType = goodsWords.columnType;
                postGoods.customizedLabel = goodsWords.customizedLabel;
                OKHttp.post(JSONTools.toJSON(postGoods), "https://www.shop.example//api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                        // Clears the empty state before handing the records and the paging info to
                        // the base list.
                        setIsAllEmpty(false);

                        List<Goods> dataList1 = response.body().content;
                        simpleRequestData(dataList1, pageNumberF, totalPage);
                    }

                    @Override
                    public void onError(Response<HttpRoot<List<Goods>>> response) {
                        setIsAllEmpty(true);
                        CmToast.showLong(getContext(), response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, ending the loading that has been
                        // shown since the search began.
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                setIsAllEmpty(true);
                // Loading is hidden here because the second request, whose onFinish would hide it,
                // is never made.
                hideLoading();
                CmToast.showLong(getContext(), response.getException().getMessage());
            }
        });
    }

    public void setData(GoodsWords map) {
        this.goodsWords = map;
        // A null map only clears the filter and does not reload.
        if (goodsWords != null) {
            refreshLoading();
        }
    }
}
