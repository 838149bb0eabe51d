/*
 * Shows the recommendation pane of the empty cart: a horizontal row of three category titles above
 * a two-column staggered goods grid inside a pull-to-refresh layout. loadRecommend builds each
 * request from the shared fields type and pageNumber. CartButfragment$5 writes pageNumber and
 * lastPage back from the reply and decides whether results replace or extend the grid. initData
 * and title clicks reset pageNumber to 0, so the next request asks for page 1.
 */
package com.daltaro.guoling.main.page_cart.cart_emp;

import android.view.View;

import adapter.MultiTypeAdapter;

import animation.ClickDispatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.map.AnimationBuilder;
import app.map.TypedHolder;

import display.DensityUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.cart_bean.CartButTitleInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class CartBottomFragment extends BaseXFragment {

    public MultiTypeAdapter recommendAdapter;
    public MultiTypeAdapter titleAdapter;
    public RecyclerView recommendList;
    public RecyclerView titleList;
    public ArrayList titles;
    public SmartRefreshLayout refreshLayout;
    /**
     * The last page received, 0 before any. Each request asks for pageNumber + 1, so after page 2
     * arrives the next load asks for page 3.
     */
    public int pageNumber = 0;
    /**
     * The server's last page; once pageNumber reaches it, load more is turned off.
     */
    public int lastPage = 0;
    /**
     * Matches the checked title's type. initCreate sets it to 1 to agree with the first title,
     * which starts checked.
     */
    public int type = 0;

    public CartBottomFragment() {
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        this.recommendAdapter = new MultiTypeAdapter(R.layout.item_view_cart_bt_goods, 4, new ArrayList());
        this.titles = new ArrayList();
        this.titles.add(new CartButTitleInfo("热销商品", 1));
        this.titles.add(new CartButTitleInfo("猜您喜欢", 2));
        this.titles.add(new CartButTitleInfo("常购清单", 3));
        ((CartButTitleInfo)this.titles.get(0)).isChack = true;
        this.titleAdapter = new MultiTypeAdapter(R.layout.item_view_cart_bt_title, 5, this.titles);
        this.type = 1;
    }

    @Override
    public final void initData() {
        super.initData();
        this.pageNumber = 0;
        this.loadRecommend();
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.titleAdapter.setOnItemClickListener(new CartTitleItemClickListener(this));
        this.recommendAdapter.setOnItemChildClickListener(new RecommendGoodsChildClickListener(this));
        this.refreshLayout.setOnRefreshListener(new AnimationBuilder(this, 4));
        this.refreshLayout.setOnLoadMoreListener(new TypedHolder(this, 4));
    }



    @Override
    public final void initView() {
        super.initView();
        this.refreshLayout = (SmartRefreshLayout)this.findViewById(R.id.but_refresh);
        this.titleList = (RecyclerView)this.findViewById(R.id.tjbut_title_re);
        // Load more is not triggered while the content does not fill the view.
        this.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        this.recommendList = (RecyclerView)this.findViewById(R.id.tjbut_re);
        this.recommendList.setAdapter(this.recommendAdapter);
        this.recommendAdapter.bindToRecyclerView(this.recommendList);
        // Two columns, vertical orientation.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
        this.recommendList.setLayoutManager(manager);
        // The grid is at least one screen tall.
        this.recommendList.setMinimumHeight(DensityUtils.getScreenHeight(this.getActivity()));
        this.titleList = (RecyclerView)this.findViewById(R.id.tjbut_title_re);
        this.titleList.setAdapter(this.titleAdapter);
        this.titleAdapter.bindToRecyclerView(this.titleList);
        // Horizontal title row.
        this.titleList.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        this.titleList.setNestedScrollingEnabled(false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cart_but;
    }

    /**
     * Asks for 20 items of the current type on the next page. The reply is handled by
     * CartButfragment$5, which holds this fragment.
     */
    public final void loadRecommend() {
        HashMap params = new HashMap();
        params.put("client_type", 1);
        params.put("pageNumber", this.pageNumber + 1);
        params.put("type", this.type);
        params.put("pageSize", 20);
        OKHttp.get(params, "https://www.mall.example//api/promotion/ad/intact/recommended_floor", new CartButfragment$5(this, this.getContext()));
    }

    /**
     * Static so the reply callback can call it with the fragment. It shows the empty view, makes
     * it clickable and hides the loading view.
     */
    public static void showEmptyState(CartBottomFragment fragment) {
        fragment.findViewById(R.id.but_empty).setVisibility(View.VISIBLE);
        fragment.findViewById(R.id.but_empty).setOnClickListener(new ClickDispatcher(fragment, 4));
        fragment.findViewById(R.id.but_loading).setVisibility(View.GONE);
    }
}
