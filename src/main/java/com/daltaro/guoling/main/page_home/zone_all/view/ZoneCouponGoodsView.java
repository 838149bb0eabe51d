/*
 * Shows coupon goods in a vertical RecyclerView whose paging is driven by an outside
 * SmartRefreshLayout and a host fragment. iniCreate builds the GoodsAdapter, iniView attaches it,
 * and initListener wires item-child clicks. The owner must call setFragment and
 * setSmartRefreshLayout before any response arrives, because the callbacks and setData do nothing
 * with the result while fragment is null. loadCouponGoods fetches one page. setData then either
 * replaces the rows for page 1 or lower or appends later pages, and turns load-more off once the
 * last page is reached.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.goods.GoodsAdapter;
import app.map.PeriodicTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券商品列表
 */
public class ZoneCouponGoodsView extends BaseXViewGroup {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Holds the page number the server last reported with a non-null list. It starts at 0, and
     * getPage returns it.
     */
    public int page = 0;
    public GoodsAdapter adapter;
    public BaseXFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_goods;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList arrayList = new ArrayList();
        // The adapter is built here, before iniView attaches it to the RecyclerView and
        // initListener adds its click listener, so this order of calls is required.
        adapter = new GoodsAdapter(arrayList);
        new GoodsWords();
    }

    public ZoneCouponGoodsView(@NonNull Context context) {
        super(context);
    }

    public ZoneCouponGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneCouponGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_zog_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling keeps the list from handling nested scrolls itself, so an
        // enclosing scrolling parent moves it.
        recyclerView.setNestedScrollingEnabled(false);

    }

    public void setGoodsWords(GoodsWords goodsWords) {
    }

    public GoodsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new ZoneCouponGoodsChildClickListener(this));
    }

    public void setFragment(BaseXFragment fragment) {
        this.fragment = fragment;

    }

    public void setSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Load-more pulls on the given layout go to a PeriodicTask built with this view. No
        // refresh listener is set here.
        refreshLayout.setOnLoadMoreListener(new PeriodicTask(this, 6));
    }

    /**
     * 获取优惠券商品
     * @param page 分页
     */
    public final void loadCouponGoods(int page) {
        CommonApi.buildCouponGoodsList(page).submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageList<Goods>> data) {
                // The refresh layout is only stopped inside this fragment check. Whenever
                // setFragment has been called, setSmartRefreshLayout must have been called too,
                // since refreshLayout is used without its own check.
                if (fragment != null) {
                    fragment.hideLoadingView();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                // A non-200 code changes nothing in the list or in the paging state.
                if (data.getCode() == 200) {
                    setData(data.getContent().list, data.getContent().pageNumber, data.getContent().totalPage);
                }
            }

            @Override
            public void onFailed(ERR err) {
                if (fragment != null) {
                    fragment.hideLoadingView();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 设置数据
     * @param list 商品列表
     * @param page 当前页
     * @param totalPage 总页数
     */
    private void setData(List<Goods> list, int page, int totalPage) {
        if (fragment == null) {
            return;
        }

        // A null list empties the adapter and returns before page or load-more state is touched.
        if (list == null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            return;
        }
        this.page = page;
        // When page is at or past totalPage there are no more pages. With page 3 of 3 load-more is
        // disabled, and with page 2 of 3 it stays on. A totalPage of 0 also disables it.
        if (page >= totalPage) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        // Page 1 or lower replaces all rows, as on a refresh or first load. Higher pages append,
        // so page 2's rows follow page 1's.
        if (page <= 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.addData(list);
        } else {
            adapter.addData(list);
        }
    }


    public int getPage() {
        return page;
    }
}
