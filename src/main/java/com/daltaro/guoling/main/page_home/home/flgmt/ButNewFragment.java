/*
 * Shows a two-column grid of goods for one home banner and pages through them. initCreate reads
 * the HomeBanner argument and builds the adapter around goodsList. initView wires that adapter and
 * the refresh layout. initData fetches the first page, and NewGoodsLoadMoreListener fetches the
 * later ones. Both request paths read and write the shared pageNumber, totalPage and goodsList
 * fields, append to the same list and switch the loading and empty views, so the paging state
 * lives here and not in the listener.
 */
package com.daltaro.guoling.main.page_home.home.flgmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.PageList;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import display.DensityUtils;
import file.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ButNewFragment extends BaseXFragment{
    /**
     * Set only from the OtherPosition argument. initData and the load-more listener both read
     * goods_package_id from it, so the fragment needs that argument before any request is made.
     */
    public HomeBanner homeBanner;

    public RecyclerView recyclerView;

    public HomeGoodsAdapter adapter;
    /**
     * Owned by this fragment and handed to the adapter by reference, so rows appended here appear
     * once setNewData is called.
     */
    public ArrayList goodsList;
    public SmartRefreshLayout refreshLayout;

    /**
     * The last page number the server reported. It starts at 0 while nothing is loaded, so the
     * first request asks for page 1.
     */
    public int pageNumber = 0;
    public int totalPage = 0;
    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if(bundle!=null){
            homeBanner = (HomeBanner) bundle.getSerializable("OtherPosition");
        }

        goodsList =new ArrayList<>();
        // Built here rather than in initView because initView attaches it to the grid and
        // initListener registers its click listener.
        adapter = new HomeGoodsAdapter(goodsList);


    }

    @Override
    public final void initData() {
        super.initData();
        // Shows the loading view and hides the empty view before the request. Each result branch
        // below turns the loading view off again, either directly or through showEmptyState.
        findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.but_empty).setVisibility(View.GONE);

        String id = homeBanner.goods_package_id;
        int nextPage = pageNumber+1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_package_id",id);
        params.put("position","indexRecommendFor");
        params.put("pageNumber",nextPage);
        // Asks for a fixed 20 goods per page for this banner's package.
        params.put("pageSize",20);

        OKHttp.post(params, "https://www.shop-api.example//api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot< PageList<Goods>>>(getContext()){
            @Override
            public void onError(Response<HttpRoot<PageList<Goods>>> response) {
                super.onError(response);
                showEmptyState(ButNewFragment.this);
            }

            @Override
            public void onFinish() {
                // Called when the request ends, so the load-more footer stops spinning. It depends
                // on refreshLayout having been found in initView.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageList<Goods>>> response) {
                if(response.body().code!=200){
                    CmToast.showLong(ButNewFragment.this.getContext(),response.body().message);
                    showEmptyState(ButNewFragment.this);
                    return;
                }
                PageList<Goods> data = response.body().content;

                if(ListUtils.isEmpty(data.list)){
                    showEmptyState(ButNewFragment.this);
                    return;
                }
                // Page state comes from the server's reply rather than from nextPage. For example,
                // a reply with pageNumber 3 and totalPage 3 disables load-more, while pageNumber 1
                // of 3 keeps it on.
                totalPage = data.totalPage;
                pageNumber = data.pageNumber;
                if(pageNumber>=totalPage){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                findViewById(R.id.but_empty).setVisibility(View.GONE);

                findViewById(R.id.but_loading).setVisibility(View.GONE);
                // Appends rather than replaces, then passes the same list back so the adapter
                // redraws every row.
                goodsList.addAll(data.list);
                adapter.setNewData(goodsList);
            }
        });
    }

    /**
     * Shared by both request paths: it shows the empty view and hides the loading view.
     */
    public static void showEmptyState(ButNewFragment fragment){
        fragment.findViewById(R.id.but_empty).setVisibility(View.VISIBLE);
        fragment.findViewById(R.id.but_loading).setVisibility(View.GONE);
    }



    @Override
    public final void initListener() {
        super.initListener();
        // The listener reads and writes this fragment's paging fields, so later pages continue
        // from pageNumber.
        refreshLayout.setOnLoadMoreListener(new NewGoodsLoadMoreListener(this));
        // Child clicks that HomeGoodsAdapter registers on each cell go to a listener that takes no
        // action.
        adapter.setOnItemChildClickListener(new EmptyItemChildClickListener());

    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.but_refresh);
        // Load-more only fires once the grid content fills the screen. The grid is given the
        // screen height as its minimum height.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);

        recyclerView = (RecyclerView) findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        // Two columns, which matches HomeGoodsAdapter's separate handling of layout positions 0
        // and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setMinimumHeight(DensityUtils.getScreenHeight(getActivity()));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_but;
    }
}
