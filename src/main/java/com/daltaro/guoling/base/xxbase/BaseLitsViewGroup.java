/*
 * Paging state lives in page. refresh resets it to 1, loadNextPage increments it,
 * simpleRequestData sets it from the answer, and hideLoading rolls it back after a failed load
 * more. One LoadMoreRefreshListener is registered for both the pull to refresh and the adapter's
 * load more. iniView wires the subclass hooks in a fixed order and ends with adapterListener.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * A list view: pull to refresh (isRefresh), load more at the end (isLoadMore) and a loading cover.
 * The host starts it with refresh() or refreshLoading(); the subclass fetches a page in
 * httpRequestData(page) (pages count from 1) and hands the rows to simpleRequestData(list, page,
 * lastPage): page 1 (or 0, a list that comes in one piece) replaces the rows, later pages add to
 * them, and reaching lastPage ends the loading of more.
 */
public abstract class BaseLitsViewGroup extends BaseXViewLoadingGroup {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * The page asked for last.
     */
    public int page = 1;
    /**
     * Set when the list counts as empty whatever rows it holds (e.g. its request failed).
     */
    public boolean isAllEmpty;

    public BaseLitsViewGroup(Context context) {
        super(context);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_list_view;
    }

    public abstract BaseQuickAdapter setAdapter();

    /**
     * Fetches one page (from 1); the answer goes to simpleRequestData, and hideLoading ends it.
     */
    public abstract void httpRequestData(int page);

    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Read once in iniView to enable the pull gesture. isLoadMore is read there and again in every
     * simpleRequestData, so it should not change after setup.
     */
    public boolean isRefresh() {
        return false;
    }

    public boolean isLoadMore() {
        return false;
    }

    /**
     * Whether a list that stays empty shows the empty view.
     */
    public boolean isErr() {
        return true;
    }

    public int setHeander_color() {
        return Color.TRANSPARENT;
    }

    public int setHeander_txt_color() {
        return Color.parseColor("#999999");
    }

    public int setfooter_color() {
        return Color.TRANSPARENT;
    }

    public int setfooter_txt_color() {
        return Color.parseColor("#999999");
    }

    public int setLoading_bg() {
        return Color.TRANSPARENT;
    }

    public int setLayout_bg() {
        return Color.TRANSPARENT;
    }

    /**
     * The view shown while the list has no rows.
     */
    public View setEmptyView() {
        // Inflated against recyclerView without attaching, so the layout's own params are kept. A
        // new view is built on every call.
        return LayoutInflater.from(getContext()).inflate(R.layout.simple_empty_view, recyclerView, false);
    }

    /**
     * Runs once the adapter is set up; subclasses add their item listeners here.
     */
    public void adapterListener() {
    }

    /**
     * Runs at every pull to refresh, before the first page is fetched.
     */
    public void refreshListener() {
    }

    @Override
    public void iniView() {
        super.iniView();
        refreshLayout = findViewById(R.id.simple_list_refresh);
        recyclerView = findViewById(R.id.simple_list_recycler);
        setBackgroundColor(setLayout_bg());
        View loading = findViewById(R.id.simple_bview_loading);
        if (loading != null) loading.setBackgroundColor(setLoading_bg());

        recyclerView.setLayoutManager(setLayoutManager());
        // setAdapter is a factory hook called exactly once, here; the result is kept and returned
        // by getAdapter.
        adapter = setAdapter();
        adapter.bindToRecyclerView(recyclerView);

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setPrimaryColor(setHeander_color());
        header.setAccentColor(setHeander_txt_color());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableRefresh(isRefresh());
        // Load more is driven only by the adapter, so the refresh layout's own load more stays
        // off.
        refreshLayout.setEnableLoadMore(false);
        LoadMoreRefreshListener listener = new LoadMoreRefreshListener(this);
        refreshLayout.setOnRefreshListener(listener);
        if (isLoadMore()) {
            adapter.setLoadMoreView(new BaseAdapterLoadMoreView(setfooter_color(), setfooter_txt_color()));
            adapter.setOnLoadMoreListener(listener, recyclerView);
        } else {
            adapter.setEnableLoadMore(false);
        }
        // Called last so subclasses such as BaseLitsMultipleView see a bound adapter.
        adapterListener();
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecycler() {
        return recyclerView;
    }

    public RecyclerView getRecy() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefresh() {
        return refreshLayout;
    }

    public void setIsAllEmpty(boolean isAllEmpty) {
        this.isAllEmpty = isAllEmpty;
    }

    /**
     * Fetches the first page again, keeping the rows until the answer comes.
     */
    public void refresh() {
        page = 1;
        httpRequestData(page);
    }

    /**
     * Like refresh, with the loading cover shown.
     */
    public void refreshLoading() {
        showViewLoading();
        refresh();
    }

    /**
     * Empties the list, then fetches the first page with the loading cover shown.
     */
    public void refreshNullLoading() {
        adapter.setNewData(null);
        refreshLoading();
    }

    public void showLoadingView() {
        showViewLoading();
    }

    public void hideLoadingView() {
        hideViewLoading();
    }

    /**
     * Ends every loading state: the cover, the pull to refresh, the load more.
     */
    public void hideLoading() {
        hideViewLoading();
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (adapter != null && adapter.isLoading()) {
            // While the adapter still reports loading, the page asked for is rolled back so the
            // next load more asks for it again. For example, a failed page 3 goes back to 2, and
            // page never drops below 1.
            page = Math.max(page - 1, 1);
            adapter.loadMoreFail();
        }
    }

    public void simpleRequestData(List list, int page, int lastPage) {
        // The field never drops below 1, while the page argument keeps its raw value for the
        // checks below.
        this.page = Math.max(page, 1);
        // Page 0 or 1 replaces the rows, and a null list clears them. Later pages append, and a
        // null later page adds nothing.
        if (page <= 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (isLoadMore()) {
            // With lastPage 5, page 2 with rows calls loadMoreComplete. Page 5, page 0, or a null
            // or empty list ends loading instead. loadMoreEnd gets true only for page 0 or 1.
            if (page <= 0 || page >= lastPage || list == null || list.isEmpty()) {
                adapter.loadMoreEnd(page <= 1);
            } else {
                adapter.loadMoreComplete();
            }
        }
        // Checked after the rows change, so a first page that came back empty shows the empty
        // view.
        if (isErr() && (isAllEmpty || adapter.getData().isEmpty())) {
            adapter.setEmptyView(setEmptyView());
        }
        // Every answer ends here; hideLoading clears the cover and stops the refresh animation.
        hideLoading();
    }

    /**
     * Increments before requesting, so httpRequestData gets the next page. hideLoading undoes this
     * if the adapter is still loading when the request ends.
     */
    public static void loadNextPage(BaseLitsViewGroup group) {
        group.page = group.page + 1;
        group.httpRequestData(group.page);
    }

    /**
     * The subclass hook runs before page is reset and the first page is requested.
     */
    public static void handleRefresh(BaseLitsViewGroup group, RefreshLayout refreshLayout) {
        group.refreshListener();
        group.refresh();
    }
}
