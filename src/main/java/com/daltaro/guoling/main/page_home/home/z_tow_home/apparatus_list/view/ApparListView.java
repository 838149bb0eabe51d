/*
 * Supplies a paged product list in two staggered columns, used by both ApparActivity and
 * ApparFragment. BaseLitsViewGroup takes the adapter, layout manager and refresh and load-more
 * switches from the overrides here. It then calls httpRequestData with a page number. On success,
 * the items are handed on with their current and last page numbers, and listeners get code 100. A
 * pull-to-refresh also sends code 101, so the host page can reload its headers.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.GridGapScrollListener;

import display.DensityUtils;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.base.xxbase.manager.StaggeredDividerItemDecoration;
import com.daltaro.guoling.bean.goods.Goods;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import recycler.adapter.MultiTypeAdapter;

public class ApparListView extends BaseLitsViewGroup  {

    public ApparListView(Context context) {
        super(context);
    }

    public ApparListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Items use the re_appar_item layout. The adapter starts with an empty list that
        // httpRequestData fills page by page.
        return new MultiTypeAdapter(R.layout.re_appar_item, 24, new ArrayList<>());
    }

    @Override
    public boolean isRefresh() {
        // Both switches return true, so the base class offers pull-to-refresh and loading further
        // pages.
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return manager;
    }

    @Override
    public void adapterListener() {
        super.adapterListener();
        StaggeredDividerItemDecoration itemDecoration = null;
        try {
            if (getRecycler() == null) {
                return;
            }
            //清掉间隔
            for (int i = 0; i < getRecycler().getItemDecorationCount(); i++) {
                getRecycler().removeItemDecorationAt(i);
            }
            // The divider uses 2 spans with a 10dp gap, matching the 2 columns of the layout
            // manager. GridGapScrollListener is given the same span count.
            itemDecoration = new StaggeredDividerItemDecoration(2, DensityUtils.dpToPx(10));
            getRecycler().addItemDecoration(itemDecoration);
            getRecycler().addOnScrollListener(new GridGapScrollListener(this, 2));

        } catch (Exception e) {
            // Any exception here is logged and swallowed, so the list still works, only without
            // the divider or scroll listener.
            LogUtils.e(e);
        }
    }

    @Override
    public void httpRequestData(int pageNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_type", 1);
        // Each request asks for 30 items of the page number the base class passes in.
        params.put("pageSize", 30);
        params.put("pageNumber", pageNumber);
        params.put("type", 1);

        OKHttp.get(params, "https://www.shop.example//api/promotion/ad/intact/qx_recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                // The page items go on together with current_page and last_page from the response,
                // so the base class gets the page position along with the data.
                ApparListView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
                // 100: data loaded
                ApparListView.this.getListener().onCallback(100);
            }

            @Override
            public void onFinish() {
                // hideLoading sits in onFinish, which OkGo calls after success or failure, so the
                // loading state clears in both cases.
                ApparListView.this.hideLoading();
            }
        });
    }

    @Override
    public void refreshListener() {
        // The base refresh runs first; the host page is told afterwards.
        super.refreshListener();
        // 101: ask the page to reload its headers
        getListener().onCallback(101);
    }
}
