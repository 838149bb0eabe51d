/*
 * Lists goods that match a search condition, with the refresh and paging that come from
 * BaseLitsViewGroup. Each page takes two requests. The first is a search that returns goods ids
 * plus page numbers; the second looks up details for those ids, and its result goes to
 * simpleRequestData together with the search's page numbers. setData or setWordsData must set
 * goodsWords first, because every search is built from it.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.content.Context;
import android.util.AttributeSet;

import adapter.MultiTypeAdapter;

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
import com.daltaro.guoling.bean.common.HomeNav;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.daltaro.guoling.bean.common.PostGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MoreListView extends BaseLitsViewGroup {
    public MoreListView(Context context) {
        super(context);
    }

    public MoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The search criteria for every page request. setData and setWordsData replace it rather than
     * merge into it.
     */
    public GoodsWords goodsWords;

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Starts with an empty list; results are added through simpleRequestData.
        return new MultiTypeAdapter(R.layout.re_goods_list, 12, new ArrayList());
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }


    @Override
    public final void httpRequestData(final int page) {
        final MoreListView moreList = MoreListView.this;
        // The page number supplied by the base class is passed with goodsWords to PostClass, which
        // builds the search body.
        OKHttp.post(PostClass.post_onCondition(page, goodsWords), "https://www.shop-api.example//api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {

                ListGoodsKey keys = response.body().content;
                List<ListGoodsKey.Item> list = keys.getList();
                // Declared final so the nested details callback can report the search's paging
                // rather than anything from the details reply.
                final int pageNumber = keys.pageNumber;
                final int totalPage = keys.totalPage;
                // 根据搜索结果的商品 id 再查询商品详情
                ArrayList<String> goodsIds = new ArrayList<>();
                // Only the ids are kept, and each is sent as a string.
                for (ListGoodsKey.Item item : list) {
                    goodsIds.add(String.valueOf(item.getGoodsId()));
                }
                PostGoods postGoods = new PostGoods();
                postGoods.goodsIdList = goodsIds;
                OKHttp.post(JSONTools.toJSON(postGoods), "https://www.shop-api.example//api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                        // Clears the all-empty flag before handing the details list and the
                        // search's paging to the base class.
                        moreList.setIsAllEmpty(false);

                        List<Goods> list = response.body().content;
                        moreList.simpleRequestData(list, pageNumber, totalPage);
                    }

                    @Override
                    public void onError(Response<HttpRoot<List<Goods>>> response) {
                        moreList.setIsAllEmpty(true);
                        // Shows the error's exception message unchanged.
                        CmToast.showLong(moreList.getContext(), response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading view on the success path. The outer request hides it
                        // only in its own error branch.
                        moreList.hideLoading();
                    }
                });
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // A failed search marks the list all-empty and ends loading without making the
                // details request.
                moreList.setIsAllEmpty(true);

                moreList.hideLoading();
            }
        });
    }

    public void setData(HomeNav homeNav) {
        goodsWords = new GoodsWords();
        // TYPE 0 filters by the package id as a customized label, and any other TYPE filters by
        // category id. A new GoodsWords is created on each call, so the field not chosen stays
        // unset.
        if(homeNav.TYPE==0){
            goodsWords.customizedLabel = homeNav.PACKAGE_ID;
        }else {
           goodsWords.newCategoryLabelId = homeNav.CATEGORY_ID;
        }
        refreshLoading();

    }

    public void setWordsData(GoodsWords words) {
        // Uses the caller's criteria as given, with no TYPE mapping.
        this.goodsWords = words;
        refreshLoading();

    }

}
