/*
 * Combines a refresh/load-more layout, a RecyclerView and a LoadView into a paged list. Refresh
 * gestures, the LoadView's retry and the refresh methods all reset page to 0 and call
 * DataHelper.requestData; load-more increments page first. Results come back through
 * setRequestData, which replaces or appends data, switches the LoadView between fail, empty and
 * content, and ends the running animation. setDataHelper must precede any request, and xInit or
 * setListColumn must run before anything that touches the adapter.
 */
package com.lornelio.xbase.xui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.R;
import com.lornelio.xbase.xui.adapter.BaseRvAdapter;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;
import com.lornelio.xbase.xui.listener.ILoadRefresh;
import com.lornelio.xbase.xui.load.BaseLoad;
import com.lornelio.xbase.xui.load.LoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加了刷新和加载
 */
public class RefreshListView extends RelativeLayout {

    /**
     * Caller-supplied hooks: requestData is called with the page to load, and the others give item
     * types, layouts and binding for the rows.
     */
    public interface DataHelper {
        void requestData(int page);

        int getItemViewType(int position);

        int getItemLayoutId(int viewType);

        void onBindViewHolder(BaseRvViewHolder holder, int viewType, int position);
    }

    /**
     * Remembers the caller's load-more setting, so setNoMoreData can restore it when more data
     * appears again.
     */
    private boolean canLoadMore;
    /**
     * Together with footerLayoutId, adds one footer row after the data, but only while mNoMoreData
     * is true.
     */
    private boolean hasFooter;
    private boolean mNoMoreData;
    private int footerLayoutId;
    protected View rootView;
    protected LoadView loadView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView recyclerView;
    protected List data = new ArrayList();
    protected BaseRvAdapter adapter;
    /**
     * Zero-based page of the latest request; 0 means a full refresh.
     */
    protected int page = 0;//当前页
    private DataHelper dataHelper;
    private int column = 1;
    private Context mContext;

    public RefreshListView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The sign of column picks the orientation and its size picks the span count. For example, 1
     * gives a vertical list, -1 a horizontal list, 3 a three-column vertical grid and -2 a two-row
     * horizontal grid.
     */
    private void initListView() {
        if (column == 1 || column == -1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(column > 0 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(mContext, Math.abs(column));//参数传列数
            staggeredGridLayoutManager.setReverseLayout(false);
            staggeredGridLayoutManager.setOrientation(column > 0 ? GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL);
            staggeredGridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        // The adapter is created once; later calls only replace the layout manager.
        if (adapter == null) {
            adapter = new BaseRvAdapter(mContext, new BaseRvAdapter.IDataView() {
                @Override
                public int getItemLayoutId(int viewType) {
                    // View type -1 marks the footer row. It maps to footerLayoutId only while the
                    // footer is active; otherwise -1 is passed on to DataHelper.
                    if (mNoMoreData && hasFooter && viewType == -1) {
                        return footerLayoutId;
                    } else {
                        return dataHelper.getItemLayoutId(viewType);
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    // Positions past the data, which can only be the footer, get type -1.
                    if (position < data.size()) {
                        return dataHelper.getItemViewType(position);
                    } else {
                        return -1;
                    }
                }

                @Override
                public int getItemCount() {
                    // With 10 items, no more data and a footer, the count is 11 and position 10 is
                    // the footer. An empty list shows no rows at all, footer included.
                    if (data.size() > 0) {
                        if (mNoMoreData && hasFooter) {
                            return data.size() + 1;
                        } else {
                            return data.size();
                        }
                    } else {
                        return 0;
                    }
                }

                @Override
                public void onBindViewHolder(BaseRvViewHolder holder, int position) {
                    // The second argument is 2 for the footer row and 1 for data rows; it is not
                    // the view type from getItemViewType.
                    if (mNoMoreData && hasFooter && data.size() == position) {
                        dataHelper.onBindViewHolder(holder, 2, position);
                    } else {
                        dataHelper.onBindViewHolder(holder, 1, position);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Load-more turns off once there is no more data, and otherwise follows canLoadMore.
     */
    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mNoMoreData) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            if (canLoadMore) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    public BaseRvAdapter getAdapter() {
        return adapter;
    }

    public <T> List<T> getAllData() {
        return data;
    }

    public <T> T getData(int position) {
        return (T) data.get(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public View getXRootView() {
        return rootView;
    }

    /**
     * Inflates the layout into this view and wires the three refresh entry points. dataHelper is
     * read only when one of them fires, so it can be set after construction.
     */
    public final void initView(Context context) {
        this.mContext = context;
        rootView = View.inflate(getContext(), R.layout.xbase_base_list_v3, this);
        loadView = rootView.findViewById(R.id.x_load);
        recyclerView = rootView.findViewById(R.id.x_rv);
        smartRefreshLayout = rootView.findViewById(R.id.x_smart_refresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                dataHelper.requestData(page);
            }
        });
        // page is incremented before the request, so the helper receives the page being loaded;
        // setRequestData rolls it back if the load fails.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                dataHelper.requestData(page);
            }
        });
        loadView.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                page = 0;
                dataHelper.requestData(page);
            }
        });
    }

    public boolean isToBottom() {
        if (recyclerView != null) {
            return !recyclerView.canScrollVertically(1);
        } else {
            return true;
        }
    }

    public boolean isToTop() {
        if (recyclerView != null) {
            return !recyclerView.canScrollVertically(-1);
        } else {
            return true;
        }
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the load screen and then requests page 0; refreshAndLoading does the same with the
     * loading screen.
     */
    public void refreshAndLoad() {
        if (loadView != null) {
            loadView.showLoad();
        } else {
            throw new RuntimeException("loadView未初始化");
        }
        page = 0;
        dataHelper.requestData(page);
    }

    public void refreshAndLoading() {
        if (loadView != null) {
            loadView.showLoading();
        } else {
            throw new RuntimeException("loadView未初始化");
        }
        page = 0;
        dataHelper.requestData(page);
    }

    public void refreshData() {
        page = 0;
        dataHelper.requestData(page);
    }

    /**
     * Removing the last item switches to the empty screen; the list is still notified.
     */
    public void removeData(Object item) {
        data.remove(item);
        if (data.size() == 0) {
            loadView.showEmpty();
        }
        notifyDataSetChanged();
    }

    public void setDataBgColor(int color) {
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(color);
        }
    }

    public void setDataHelper(DataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        canLoadMore = enableLoadMore;
        smartRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        smartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * The adapter must already exist, so call this after xInit, xInitAndData or setListColumn.
     */
    public void setHasFooter(boolean hasFooter, int layoutId) {
        this.hasFooter = hasFooter;
        footerLayoutId = layoutId;
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes a column value as described at initListView and rebuilds the layout manager, creating
     * the adapter if needed.
     */
    public void setListColumn(int orientation) {
        column = orientation;
        initListView();
    }

    public void setLoad(BaseLoad load) {
        loadView.setLoad(load);
    }

    public void setLoadBgColor(int color) {
        loadView.setBackgroundColor(color);
    }

    /**
     * Takes a request result: page 0 replaces the list and other pages append to it. Null means
     * the request failed, and an empty list means there is no more data.
     */
    public void setRequestData(int page, List data, Object obj) {
        if (page == 0) {
            // A failed first page clears the list and shows the fail screen with obj.
            if (data == null) {
                this.data.clear();
                notifyDataSetChanged();
                loadView.showFail(obj);
            } else {
                // An empty first page shows the empty screen and sets the no-more-data state,
                // which disables load-more.
                if (data.size() == 0) {
                    loadView.showEmpty(obj);
                    setNoMoreData(true);
                } else {
                    setNoMoreData(false);
                    loadView.showData();
                }
                this.data.clear();
                this.data.addAll(data);
                notifyDataSetChanged();
            }
            smartRefreshLayout.finishRefresh();
        } else {
            if (data == null) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; for example, a failed page 2 leaves page at 1.
                this.page--;
                loadView.showData();
            } else {
                if (data.size() == 0) {
                    // Notifies even though no rows were added, because the footer row appears once
                    // mNoMoreData turns true.
                    setNoMoreData(true);
                    notifyDataSetChanged();
                    loadView.showData();
                } else {
                    setNoMoreData(false);
                    this.data.addAll(data);
                    notifyDataSetChanged();
                    loadView.showData();
                }
            }
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Builds the list once with the current column setting, without requesting any data.
     */
    public void xInit() {
        if (adapter == null) {
            initListView();
        }
    }

    /**
     * Like xInit, then shows the load screen and requests page 0.
     */
    public void xInitAndData() {
        if (adapter == null) {
            initListView();
        }
        loadView.showLoad();
        page = 0;
        dataHelper.requestData(page);
    }
}
