/*
 * Paged goods list that loads each page with two HTTP posts. httpRequestData sends the page index
 * and the current GoodsWords filter to the search endpoint, which returns goods ids and paging
 * values. getGoodsInfo then posts those ids, with the filter's columnType and customizedLabel, to
 * the goods info endpoint. It passes the returned Goods to simpleRequestData together with the
 * page number and total page count from the first reply. setData swaps the filter and restarts
 * loading, so goodsWords must be set before any request runs.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.post.PostClass;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.daltaro.guoling.bean.common.PostGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class KefuCreateGoodsListView extends BaseLitsViewGroup {
    public GoodsWords goodsWords;
    public static final int defaultIndex=0;


    public KefuCreateGoodsListView(Context context) {
        super(context);
    }

    public KefuCreateGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KefuCreateGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_goods_list item layout and start from an empty list; simpleRequestData
        // fills them page by page.
        return new QualMultiItemAdapter(R.layout.re_goods_list,16,new ArrayList());
    }

    @Override
    public final void httpRequestData(int index) {
        // goodsWords is read when each request is built, so later pages use whatever filter
        // setData last stored.
        OKHttp.post(PostClass.post_onCondition(index,goodsWords), "https://www.shop.example//api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // No second request follows a failed search, so this branch both marks the list
                // empty and hides the loading view itself.
                setIsAllEmpty(true);
                KefuCreateGoodsListView.this.hideLoading();
                CmToast.showLong(KefuCreateGoodsListView.this.getContext(),response.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey data=response.body().content;
                List<ListGoodsKey.Item> list=data.getList();
                // The paging values are kept from the search reply and carried into the next
                // request, because the goods info reply holds only the list of goods.
                int pageNumber=data.pageNumber;
                int totalPage=data.totalPage;
                getGoodsInfo(list,pageNumber,totalPage);
            }
        });
    }

    //获取商品信息
    private void getGoodsInfo(List<ListGoodsKey.Item> list, int pageNumber,int totalPage) {
        //商品id
        ArrayList<String> idList=new ArrayList<>();
        // Ids go out as strings in the order the search returned them; an empty page gives an
        // empty idList, and the second request is still sent.
        for (ListGoodsKey.Item item:list){
            String id=String.valueOf(item.getGoodsId());
            idList.add(id);
        }

        PostGoods postGoods=new PostGoods();
        postGoods.goodsIdList=idList;
        postGoods.columnType=goodsWords.columnType;
        postGoods.customizedLabel=goodsWords.customizedLabel;
        String json=JSONTools.toJSON(postGoods);
        OKHttp.post(json, "https://www.shop.example//api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                // Loading is hidden in onFinish below rather than here.
                setIsAllEmpty(true);
                CmToast.showLong(KefuCreateGoodsListView.this.getContext(),response.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                // Clears the empty flag before the rows and the paging values from the search
                // reach simpleRequestData.
                setIsAllEmpty(false);

                List<Goods> data=response.body().content;
                simpleRequestData(data,pageNumber,totalPage);
            }

            @Override
            public void onFinish() {
                KefuCreateGoodsListView.this.hideLoading();
            }
        });

    }

    public void setData(GoodsWords param){
        // A null filter is stored without loading anything; a non-null one calls refreshLoading so
        // the list is requested again with it.
        this.goodsWords=param;
        if (param!=null) refreshLoading();
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }
}
