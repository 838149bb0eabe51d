/*
 * Loads and pages the goods for one category query; isRefresh and isLoadMore both return true.
 * setData stores a GoodsWords query and starts a refresh. httpRequestData then chains two
 * requests: a condition search that returns goods ids with the page number and total page count,
 * and a details request for those ids. The resulting Goods list goes to simpleRequestData together
 * with the paging numbers from the first response. The empty view gets the C7 background and
 * routes its taps through ClickDispatcher.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import recycler.adapter.MultiTypeAdapter;
import animation.ClickDispatcher;

public class NCateRightListView extends BaseLitsViewGroup {
    /**
     * Current query. While it is null, httpRequestData makes no request and only hides the loading
     * state.
     */
    public GoodsWords goodsWords;

    public NCateRightListView(@NonNull Context context) {
        super(context);
    }

    public NCateRightListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NCateRightListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_cate_list, 22, new ArrayList());
    }

    public void setData(GoodsWords goodsWords) {
        this.goodsWords = goodsWords;
        // A null query is stored without a refresh, so this method leaves the shown items as they
        // are.
        if (goodsWords != null) {
            refreshLoading();
        }
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    private View getCateEmpView() {
        View emptyView = View.inflate(getContext(), R.layout.simple_empty_view, null);
        LinearLayout linearLayout = emptyView.findViewById(R.id.simple_empty_lyout);
        linearLayout.setBackgroundColor(getContext().getColor(R.color.C7));
        emptyView.setOnClickListener(new ClickDispatcher(this, 10));
        return emptyView;
    }

    @Override
    public final View setEmptyView() {
        return getCateEmpView();
    }

    @Override
    public final void httpRequestData(int pageNum) {
        if (goodsWords == null) {
            hideLoading();
            return;
        }
        // setData may replace goodsWords while the requests are running. This final copy keeps the
        // query of the page being loaded for the nested callback.
        final GoodsWords words = goodsWords;
        OKHttp.post(PostClass.post_onCondition(pageNum, goodsWords), "https://www.shop.example//api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // A failed search hides loading here, because the outer onFinish is empty.
                setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey content = response.body().content;
                List<ListGoodsKey.Item> list = content.getList();
                // The paging numbers come from the search response and are handed to
                // simpleRequestData together with the details result.
                int pageNumber = content.pageNumber;
                int totalPage = content.totalPage;


                ArrayList<String> strings = new ArrayList<>();
                // Ids are sent as strings in search order. An empty search result still sends the
                // details request, with an empty id list.
                for (ListGoodsKey.Item item : list) strings.add(String.valueOf(item.getGoodsId()));
                PostGoods postGoods = new PostGoods();
                postGoods.goodsIdList = strings;
                // Column type and label come from the goodsWords captured when the request was
                // made.
                postGoods.columnType = words.columnType;
                postGoods.customizedLabel = words.customizedLabel;
                OKHttp.post(JSONTools.toJSON(postGoods), "https://www.shop.example//api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<List<Goods>>> response) {
                        // The list is flagged all-empty and the exception message is toasted;
                        // loading ends in onFinish below.
                        setIsAllEmpty(true);
                        CmToast.showLong(NCateRightListView.this.getContext(), response.getException().getMessage());
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                        setIsAllEmpty(false);
                        List<Goods> goodsList = response.body().content;
                        simpleRequestData(goodsList, pageNumber, totalPage);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
