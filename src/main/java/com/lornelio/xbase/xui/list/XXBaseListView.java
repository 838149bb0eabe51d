/*
 * A RelativeLayout that shows a paged list in a RecyclerView, wrapped in a pull-to-refresh layout,
 * with a load view that switches between loading, fail, empty and data states. Subclasses supply
 * the rows and the fetch (`requestData`), then report results back through `setRequestData` or
 * `setOutData`. Page 0 replaces the list and any later page appends to it. The constructor runs a
 * fixed order of steps: find the views, attach the listeners, install the default load, then start
 * the initial load. `setOutData` calls made before `onInitBaseData` are buffered in the out*
 * fields and applied later by `initComplete()`. When no-more-data and the footer flag are both
 * set, the adapter shows one extra footer row after the data.
 */
package com.lornelio.xbase.xui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.R;
import com.lornelio.xbase.xui.adapter.BaseRvAdapter;
import com.lornelio.xbase.xui.adapter.BaseRvAdapter.IDataView;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;
import com.lornelio.xbase.xui.listener.ILoadRefresh;
import com.lornelio.xbase.xui.load.BaseLoad;
import com.lornelio.xbase.xui.load.DefaultLoad;
import com.lornelio.xbase.xui.load.LoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class XXBaseListView extends RelativeLayout implements BaseRvAdapter.IDataView {

    /**
     * Rows shown by the adapter, kept as a raw List; `getData` casts each item to whatever type
     * the caller expects.
     */
    protected List data = new ArrayList();
    protected BaseRvAdapter adapter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected View rootView;
    protected LoadView loadView;
    /**
     * Index of the page last requested: load-more pre-increments it and a failed later page
     * decrements it back.
     */
    protected int page = 0;

    /**
     * Set at the start of `onInitBaseData`; until then `setOutData` only buffers.
     */
    private boolean initComplete = false;

    /**
     * Buffered `setOutData` result: a null `outData` marks a failed page 0, and `outParam` is
     * passed on to the fail or empty state.
     */
    private int outPage = 0;
    private List outData = new ArrayList();
    private Object outParam;
    private boolean outEnd = false;

    public XXBaseListView(Context context) {
        super(context);
        initBaseListView();
    }


    public XXBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBaseListView();
    }

    public XXBaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseListView();
    }

    /**
     * 初始化视图
     */
    private void initBaseListView() {
        // With `this` as root the inflated children are attached here, so `rootView` is this
        // layout itself.
        rootView = View.inflate(getContext(), R.layout.xbase_fragment_base_list_v3, this);

        // Order matters: listeners need the views found first, and a load must be set before
        // `onInitBaseData` asks the load view to show a state.
        initBaseView();
        initBaseListener();
        onInitBaseComplete();
        onInitBaseData();
    }

    private boolean mNoMoreData;
    private boolean hasFooter;

    /**
     * Only reached from `onInitBaseData` when `autoLoadData()` is false. If `setOutData` was never
     * called, `outData` is still its initial empty list, so the empty state is shown.
     */
    private synchronized void initComplete() {
        if (outData == null) {
            loadView.showFail(outParam);
        } else if (outData.size() == 0) {
            loadView.showEmpty(outParam);
        } else {
            page = outPage;
            data.addAll(outData);
            notifyDataSetChanged();
            loadView.showData();
            setNoMoreData(!outEnd);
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

    /**
     * 1 gives a vertical linear list and -1 a horizontal one. Any other n gives a grid of |n|
     * spans, vertical when n is positive, e.g. 3 gives three vertical columns and -2 a horizontal
     * grid of two rows. 0 reaches the grid branch with a span count of 0, which GridLayoutManager
     * rejects.
     */
    public int getColumn() {
        return 1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * -1 is the default when no footer layout is given.
     */
    public int getItemFooterLayoutId() {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 初始化点击事件
     */
    public final void initBaseListener() {
        // A retry from the load view and a pull-to-refresh both restart from page 0.
        loadView.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                page = 0;
                requestData(0);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment, so the request names the next page; on a null result the setters
                // undo it.
                requestData(++page);
            }
        });


    }

    /**
     * 初始化视图
     */
    public final void initBaseView() {
        loadView = rootView.findViewById(R.id.v_load);
        refreshLayout = rootView.findViewById(R.id.refresh);
        recyclerView = rootView.findViewById(R.id.list);
        int column = getColumn();
        if (column != 1 && column != -1) {
            int column_1 = Math.abs(column);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), column_1);
            gridLayoutManager.setReverseLayout(false);
            gridLayoutManager.setOrientation(column > 0 ? GridLayoutManager.VERTICAL : GridLayoutManager.HORIZONTAL);
            gridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(column > 0 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        // 无更多数据且有尾部时，额外多出一个尾部条目
        adapter = new BaseRvAdapter(getContext(), new IDataView() {
            @Override
            public int getItemCount() {
                // The footer row is added only when there is at least one real item, so an empty
                // list never shows a lone footer.
                int size = XXBaseListView.this.getItemCount();
                if (mNoMoreData && hasFooter) {
                    if (size > 0) {
                        size = size + 1;
                    }
                }
                return size;
            }

            @Override
            public int getItemLayoutId(int position) {
                if (mNoMoreData && hasFooter) {
                    if (position == -1) {
                        return getItemFooterLayoutId();
                    }
                }
                return XXBaseListView.this.getItemLayoutId(position);
            }

            @Override
            public int getItemViewType(int position) {
                if (mNoMoreData && hasFooter) {
                    // The footer is always the last position; e.g. with 5 items the count is 6 and
                    // position 5 gets type -1.
                    if (getItemCount() - 1 == position) {
                        return -1;
                    }
                }
                return XXBaseListView.this.getItemViewType(position);
            }

            @Override
            public void onBindViewHolder(BaseRvViewHolder holder, int position) {
                if (mNoMoreData && hasFooter) {
                    // The footer row is left unbound. Data rows keep their own positions because
                    // the footer comes after them.
                    if (getItemCount() == position + 1) {
                        return;
                    }
                }
                XXBaseListView.this.onBindViewHolder(holder, position);
            }
        });
        recyclerView.setAdapter(adapter);
        // Read from overridable hooks while the constructor is still running, so subclass fields
        // are not yet assigned at this point.
        refreshLayout.setEnableLoadMore(canLoadMore());
        refreshLayout.setEnableRefresh(canRefresh());
    }

    public boolean autoLoadData() {
        return true;
    }

    public boolean canRefresh() {
        return false;
    }

    public boolean canLoadMore() {
        return false;
    }

    /**
     * True when the list cannot scroll further down; without a RecyclerView it counts as being at
     * the edge.
     */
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
     * 初始化数据完成
     */
    public void onInitBaseComplete() {
        loadView.setLoad(new DefaultLoad());
    }

    /**
     * 初始化数据完成
     */
    public void onInitBaseData() {
        // Set before the request so that results arriving from `requestData` are applied at once,
        // not buffered.
        initComplete = true;
        if (autoLoadData()) {
            loadView.showLoad();
            page = 0;
            requestData(page);
        } else {
            initComplete();
        }
    }

    /**
     * 显示一个加载框然后刷新并加载数据
     */
    public void refreshAndLoad() {
        // These three reload methods differ only in which state is shown first (none for
        // `refreshData`). Each does nothing while `loadView` is null.
        if (loadView != null) {
            loadView.showLoad();
            page = 0;
            requestData(page);
        }
    }

    /**
     * 重新进行加载数据
     */
    public void refreshAndLoading() {
        if (loadView != null) {
            loadView.showLoading();
            page = 0;
            requestData(page);
        }
    }

    /**
     * 重新进行加载数据
     */
    public void refreshData() {
        if (loadView != null) {
            page = 0;
            requestData(page);
        }
    }

    /**
     * Uses the `remove(Object)` overload, so an Integer argument is matched as an element, not
     * read as an index. The empty state appears once the last row is removed.
     */
    public void removeData(Object object) {
        data.remove(object);
        if (data.size() == 0) {
            loadView.showEmpty();
        }
        notifyDataSetChanged();
    }

    public abstract void requestData(int page);


    /**
     * 设置数据列表背景颜色
     */
    public void setDataBackgroundColor(int loadViewBackgroundColor) {
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(loadViewBackgroundColor);
        }
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    /**
     * The footer only appears when no-more-data is also set.
     */
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置加载的load
     */
    public void setLoad(BaseLoad load) {
        loadView.setLoad(load);
    }

    /**
     * 设置加载背景颜色
     */
    public void setLoadViewBackgroundColor(int loadViewBackgroundColor) {
        if (loadView != null) {
            loadView.setBackgroundColor(loadViewBackgroundColor);
        }
    }


    /**
     * `true` disables load-more. `false` re-enables it only when `canLoadMore()` allows it, so a
     * subclass that never loads more stays disabled.
     */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mNoMoreData) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            if (canLoadMore()) {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public synchronized void setOutData(int outPage, List outData, Object object) {
        setOutData(outPage, outData, false, object);
    }

    public void setRequestData(int page, List data) {
        setRequestData(page, data, null);
    }

    /**
     * Page 0: null clears the rows and shows fail, empty shows the empty state and stops
     * load-more, and anything else replaces the rows. A later page: null means failure. Example:
     * load-more raised `page` from 1 to 2, a null result sets it back to 1, and the next load-more
     * asks for page 2 again.
     */
    public void setRequestData(int page, List data, Object extend) {
        if (page == 0) {
            if (data == null) {
                this.data.clear();
                notifyDataSetChanged();
                loadView.showFail(extend);
            } else {
                if (data.size() == 0) {
                    loadView.showEmpty(extend);
                    setNoMoreData(true);
                } else {
                    setNoMoreData(false);
                    loadView.showData();
                }
                this.data.clear();
                this.data.addAll(data);
                notifyDataSetChanged();
            }
            // Stops the refresh indicator for page 0, or the load-more indicator otherwise.
            refreshLayout.finishRefresh();
        } else {
            if (data == null) {
                this.page--;

                loadView.showData();
            } else {
                if (data.size() == 0) {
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
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Once initialized it behaves like `setRequestData`, except that `page` is taken from
     * `outPage` and `outEnd` drives the no-more-data flag. Before that it only records the result
     * for `initComplete()`.
     */
    public synchronized void setOutData(int outPage, List outData, boolean outEnd, Object object) {
        if (initComplete) {
            page = outPage;
            if (outPage == 0) {
                if (outData == null) {
                    this.data.clear();
                    notifyDataSetChanged();
                    loadView.showFail(object);
                } else {
                    if (outData.size() == 0) {
                        setNoMoreData(true);
                        loadView.showEmpty(object);
                    } else {
                        setNoMoreData(!outEnd);
                        loadView.showData();
                    }
                    this.data.clear();
                    this.data.addAll(outData);
                    notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
            } else {
                if (outData == null) {
                    // Decrements the value just set from `outPage`.
                    page--;
                    loadView.showData();
                } else {
                    if (outData.size() == 0) {
                        setNoMoreData(true);
                        loadView.showData();
                    } else {
                        this.data.addAll(outData);
                        notifyDataSetChanged();
                        loadView.showData();
                        setNoMoreData(!outEnd);
                    }
                }
                refreshLayout.finishLoadMore();
            }
        } else {
            this.outPage = outPage;
            this.outEnd = outEnd;
            // A buffered page 0 replaces the buffer with a copy. A later page appends to it unless
            // page 0 was buffered as a failure (null).
            if (this.outPage == 0) {
                if (outData == null) {
                    this.outData = null;
                    this.outParam = object;
                } else {
                    this.outParam = object;
                    this.outData = new ArrayList();
                    this.outData.addAll(outData);
                }
            } else {
                if (outData == null) {
                    // A failed later page during buffering adjusts the live `page`, not `outPage`.
                    this.page--;
                } else if (this.outData != null) {
                    this.outData.addAll(outData);
                }
            }

        }
    }
}
