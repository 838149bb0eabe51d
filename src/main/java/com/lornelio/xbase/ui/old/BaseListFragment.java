/*
 * Abstract fragment that shows a paged list in a RecyclerView inside a SmartRefreshLayout, with a
 * DefaultLoadView switching between load, loading, empty, fail and data states. onCreateView
 * inflates the layout once and then runs initView, initListener and initData in that order,
 * because the listeners and the first request need the views that initView finds. Every refresh
 * path sets page back to 0 and calls the subclass's requestData. The subclass answers by calling
 * setRequestData with the same page and a list, or null on failure, which replaces or extends the
 * shared datas list and ends the refresh or load-more animation. The adapter reads datas only
 * through overridable hooks, so subclasses supply the holders and the binding.
 */
package com.lornelio.xbase.ui.old;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xbase.R;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.lornelio.xbase.ui.load.LoadMutual;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用LoadView的列表界面
 */
public abstract class BaseListFragment extends Fragment {
    /**
     * Stays null until initView runs, which is why the refresh methods check it before use.
     */
    public DefaultLoadView loadView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RvAdapter adapter;
    private LinearLayout rootView;
    /**
     * Raw list read by the adapter count, getData and getAllData; it is replaced when page 0
     * arrives and appended to for later pages.
     */
    private List datas = new ArrayList();
    /**
     * Zero-based index of the page last requested; load more increments it, and a failed later
     * page decrements it again.
     */
    private int page = 0;

    /**
     * 初始化头部和底部视图
     */
    private void initTopAndBottomView() {
        // The top view goes in at index 0 so it sits above the list content, and the bottom view
        // goes in at the current child count so it comes last.
        View topView = onCreateTopView(rootView);
        if (topView != null) {
            rootView.addView(topView, 0);
        }
        View bottomView = onCreateBottomView(rootView);
        if (bottomView != null) {
            rootView.addView(bottomView, rootView.getChildCount());
        }
    }


    /**
     * Stops the empty view's own spinner at once and hands off to refreshAndLoad, so the progress
     * shown comes from loadView.
     */
    private void refreshEmptyLayout(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
        refreshAndLoad();
    }


    /**
     * Wraps the subclass view from createRefreshEmptyView in an inflated layout whose
     * SwipeRefreshLayout lets the user pull to retry from the empty state. It returns null when
     * the subclass supplies no view. loadView receives it through the LoadMutual set in
     * initListener.
     */
    public View createEmptyView(ViewGroup parent) {
        View view = createRefreshEmptyView(parent);
        if (view != null) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_baselist_empty, parent, false);
            emptyView.setBackgroundColor(getBackgroundColor());
            SwipeRefreshLayout refreshLayout = emptyView.findViewById(R.id.srl_refresh);
            refreshLayout.setOnRefreshListener(() -> refreshEmptyLayout(refreshLayout));
            refreshLayout.addView(view);
            return emptyView;
        } else {
            return null;
        }
    }

    /**
     * Holds no data of its own; each call is forwarded to a fragment hook so subclasses control
     * count, type and binding.
     */
    public class RvAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateRvViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindRvViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return getRvItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getRvItemViewType(position);
        }
    }

    public int getRvItemViewType(int position) {
        return 0;
    }

    /**
     * Read once in initView: a value of 1 or less gives a vertical linear list, and for example 3
     * gives a three-column grid.
     */
    public int getColumn() {
        return 1;
    }

    /**
     * 获取所有数据
     */
    public <T> List<T> getAllData() {
        // Returns the live list rather than a copy, so changes made through it reach the screen
        // after notifyDataSetChanged; the cast to List<T> is unchecked.
        return datas;
    }

    public View createRefreshEmptyView(ViewGroup parent) {
        return null;
    }

    /**
     * 通过下标获取数据内容
     */
    public <T> T getData(int position) {
        // Unchecked cast: a wrong T only fails when the caller assigns the result, and an
        // out-of-range position throws IndexOutOfBoundsException.
        return (T) datas.get(position);
    }

    /**
     * 背景色
     */
    public int getBackgroundColor() {
        return Color.parseColor("#ffffff");
    }

    /**
     * 创建底部View
     */
    public View onCreateBottomView(ViewGroup parent) {
        return null;
    }

    /**
     * 是否可以刷新
     */
    public boolean canRefresh() {
        return false;
    }

    /**
     * 是否可以加载跟多
     */
    public boolean canLoadmore() {
        return false;
    }

    /**
     * RV的个数
     */
    public int getRvItemCount() {
        return datas.size();
    }

    /**
     * 移除数据
     */
    public void removeData(Object object) {
        // Removes the first element equal to the argument; if that empties the list, the empty
        // state is shown before the redraw.
        datas.remove(object);
        if (datas.size() == 0) {
            loadView.showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据，只执行一次；注意：setData不适用
     */
    public void initData() {
        // Runs once from onCreateView and shows the full load state while page 0 is fetched.
        loadView.showLoad();
        page = 0;
        requestData(page);
    }

    /**
     * 配置监听
     */
    public void initListener() {
        // Pull-down restarts at page 0. Load more advances the page before asking, so after pages
        // 0 and 1 have arrived the next pull-up requests page 2.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                requestData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData(page);
            }
        });
        loadView.setLoadMutual(new LoadMutual() {
            @Override
            public View createLoadView(ViewGroup parent) {
                return BaseListFragment.this.createLoadView(parent);
            }

            @Override
            public View createLoadingView(ViewGroup parent) {
                return BaseListFragment.this.createLoadingView(parent);
            }

            @Override
            public View createEmptyView(ViewGroup parent) {
                return BaseListFragment.this.createEmptyView(parent);
            }

            @Override
            public View createFaillView(ViewGroup parent) {
                return BaseListFragment.this.createFaillView(parent);
            }
        });
        // Retry from the load view, for example from the fail state, shows the load state and
        // requests page 0 again.
        loadView.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                loadView.showLoad();
                page = 0;
                requestData(page);
            }
        });
    }


    /**
     * 刷新并显示LoginVoad
     */
    public void refreshAndLoad() {
        // The three refresh methods differ only in the state they show (load, loading or none),
        // and all of them do nothing before initView has set loadView.
        if (loadView != null) {
            loadView.showLoad();
            page = 0;
            requestData(page);
        }
    }


    /**
     * 刷新并显示Loading
     */
    public void refreshAndLoading() {
        if (loadView != null) {
            loadView.showLoading();
            page = 0;
            requestData(page);
        }
    }

    /**
     * 刷新
     */
    public void refreshData() {
        if (loadView != null) {
            page = 0;
            requestData(page);
        }
    }


    /**
     * 创建加载视图
     */
    public View createLoadView(ViewGroup parent) {
        return null;
    }

    /**
     * 创建加载中视图
     */
    public View createLoadingView(ViewGroup parent) {
        return null;
    }

    /**
     * 创建失败视图
     */
    public View createFaillView(ViewGroup parent) {
        return null;
    }

    /**
     * 配置View
     */
    public void initView() {
        loadView = rootView.findViewById(R.id.v_load);
        refreshLayout = rootView.findViewById(R.id.refresh);
        recyclerView = rootView.findViewById(R.id.list);

        //配置刷新
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容未满足一页时不可上拉加载
        refreshLayout.setEnableAutoLoadMore(true);

        //配置RecyclerView
        int column = getColumn();
        // A column count of 0 or a negative value also falls back to the linear layout.
        if (column <= 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);
            layoutManager.setReverseLayout(false);//不反转布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
        }

        adapter = new RvAdapter();
        recyclerView.setAdapter(adapter);

        //配置默认状态
        refreshLayout.setEnableLoadMore(canLoadmore());
        refreshLayout.setEnableRefresh(canRefresh());

        initTopAndBottomView();
    }

    /**
     * 请求数据
     */
    public abstract void requestData(int page);

    public void setEnableLoadmore(boolean enableLoadmore) {
        refreshLayout.setEnableLoadMore(enableLoadmore);
    }

    public void setEnableAutoLoadMore(boolean enableLoadmore) {
        refreshLayout.setEnableAutoLoadMore(enableLoadmore);
    }

    /**
     * 填充数据
     */
    public <T> void setRequestData(int page, List<T> result) {
        // The page argument shadows the field, so the field is written as this.page. On page 0,
        // null clears datas and shows the fail state, and an empty list shows the empty state.
        // Otherwise load more is turned on again when canLoadmore allows it, because an earlier
        // empty page may have switched it off. Page 0 always ends with finishRefresh.
        loadView.showData();
        if (page == 0) {
            if (result == null) {
                datas.clear();
                loadView.showFaill();
            } else {
                if (result.size() == 0) {
                    loadView.showEmpty();
                } else {
                    if (canLoadmore()) {
                        setEnableLoadmore(true);
                    }
                    loadView.showData();
                }
                datas.clear();
                datas.addAll(result);
                adapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh();
        } else {
            // A failed later page rolls the counter back so the next pull-up asks for the same
            // page. An empty page disables load more, and any other result is appended. Every
            // branch ends with finishLoadMore.
            if (result == null) {
                // 加载失败，回退页码
                this.page--;
            } else if (result.size() == 0) {
                setEnableLoadmore(false);
            } else {
                datas.addAll(result);
                adapter.notifyDataSetChanged();
                loadView.showData();
            }
            refreshLayout.finishLoadMore();
        }
    }


    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setDataViewBackgroundColor(int color) {
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(color);
        }
    }

    /**
     * 是否滑到了底部
     */
    public boolean isToBottom() {
        if (recyclerView != null) {
            // canScrollVertically(1) returning false means nothing is left below; with no list
            // yet, the method reports true.
            return !recyclerView.canScrollVertically(1);
        }
        return true;
    }

    /**
     * 是否滑到了顶部
     */
    public boolean isToTop() {
        if (recyclerView != null) {
            return !recyclerView.canScrollVertically(-1);
        }
        return true;
    }

    public abstract RecyclerView.ViewHolder onCreateRvViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindRvViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept after the fragment's view is destroyed, so a later onCreateView
        // returns the same view without running the setup steps again or reloading. The layout
        // root must be a LinearLayout for this cast.
        if (rootView == null) {
            rootView = (LinearLayout) inflater.inflate(R.layout.xbase_fragment_old_base_list, container, false);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }


    /**
     * 创建头部view
     */
    public View onCreateTopView(ViewGroup parent) {
        return null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras instead of the fragment's default ones, so factories that read
        // extras from this owner receive no entries.
        return CreationExtras.Empty.INSTANCE;
    }

    public void setLoadMutual(LoadMutual mutual) {
        // Replaces the LoadMutual installed by initListener, so it has to be called after
        // onCreateView.
        loadView.setLoadMutual(mutual);
    }
}
