/*
 * Paged goods list view that loads each page in two network steps. httpRequestData posts the
 * search conditions in goodsWords for a page, GoodsListView$1 receives goods ids with paging
 * numbers, httRequestData2 posts those ids to fetch full goods, and GoodsListView$2 passes the
 * records to simpleRequestData. setData stores the conditions and starts a refresh through
 * refreshLoading. The refreshLayout and emptyLayout fields are public and may stay null, which
 * both callbacks check.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.post.PostClass;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.daltaro.guoling.bean.common.PostGoods;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsListView extends BaseLitsViewGroup {

    public GoodsWords goodsWords;

    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;

    @Override
    public final void httpRequestData(int goPage) {
        String param = PostClass.post_onCondition(goPage, goodsWords);
        String url = "https://www.shop.example//api/goods/search/onCondition";
        OKHttp.post(param, url, new GoodsListView$1(this, MyApp.context));
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        QualMultiItemAdapter adapter = new QualMultiItemAdapter(new ArrayList<>());
        return adapter;
    }

    public GoodsListView(Context context) {
        super(context);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    public void setData(GoodsWords goodsWords) {
        this.goodsWords = goodsWords;
        // A null value clears the stored conditions but starts no request.
        if (goodsWords != null) refreshLoading();
    }

    /**
     * 请求具体数据
     */
    void httRequestData2(List<ListGoodsKey.Item> fw_list, int currentPage, int ytPage) {
        // Example: items with goods ids 5 and 7 produce the id strings "5" and "7", kept in the
        // order the search returned.
        List<String> goodsIdList = new ArrayList<>();
        for (ListGoodsKey.Item item : fw_list) {
            goodsIdList.add(String.valueOf(item.getGoodsId()));
        }
        PostGoods o = new PostGoods();
        o.goodsIdList = goodsIdList;
        // Without conditions, columnType and customizedLabel keep whatever values a new PostGoods
        // has.
        if (goodsWords != null) {
            o.columnType = goodsWords.columnType;
            o.customizedLabel = goodsWords.customizedLabel;
        }

        // currentPage and ytPage are not sent; they travel in the callback so the page position
        // from the search step is kept.
        OKHttp.post(JSONTools.toJSON(o), "https://www.shop.example//api/goods/goodsInfo/list",
                new GoodsListView$2(this, MyApp.context, currentPage, ytPage));
    }
}
