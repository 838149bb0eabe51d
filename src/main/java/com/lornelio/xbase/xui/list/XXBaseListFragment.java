/*
 * A paged list screen: it inflates a layout holding a load-state view, a SmartRefreshLayout and a
 * RecyclerView, and acts as the data source for a BaseRvAdapter through an inner IDataView that
 * can add one footer row. Subclasses supply layouts, binding and requestData(page); results come
 * back through setRequestData or setOutData, which replace the list for page 0 and append for
 * later pages while switching the load view between loading, data, empty and fail states.
 * Pull-to-refresh and retry reset page to 0, and load-more increments it. setOutData calls made
 * before initialisation are held in the out fields and applied by initComplete().
 */
package com.lornelio.xbase.xui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.R;
import com.lornelio.xbase.xui.adapter.BaseRvAdapter;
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

public abstract class XXBaseListFragment extends Fragment implements BaseRvAdapter.IDataView {
  protected SmartRefreshLayout refreshLayout;
  /**
   * Rows shown by the adapter; page is the last page requested, with 0 meaning the first.
   */
  protected List data = new ArrayList<>();
  protected int page = 0;
  protected RecyclerView recyclerView;
  protected LoadView loadView;
  protected BaseRvAdapter adapter;
  protected View rootView;
  private boolean initComplete = false;//页面初始化完成

  private int outPage = 0;//缓存：页面
  private List outData = new ArrayList();//缓存：数据
  private Object outParam;//缓存：错误参数
  private boolean outEnd = false;//缓存：是否结束了

  /**
   * 缓存数据完成
   **/
  private synchronized void initComplete() {
    // Applies what setOutData cached before initialisation: null means the first page failed, and
    // an empty list, including the initial one when nothing was cached, shows the empty state;
    // otherwise rows are appended and the cached page and end flag restored.
    if (outData == null) {//出错
      loadView.showFail(outParam);
      return;
    } else if (outData.size() == 0) {//空
      loadView.showEmpty(outParam);
      return;
    }
    page = outPage;//页码
    data.addAll(outData);
    notifyDataSetChanged();
    loadView.showData();
    setNoMoreData(outEnd);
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

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    // View models made by the default factory get no creation extras, so the fragment arguments
    // are not passed to them.
    return CreationExtras.Empty.INSTANCE;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public abstract int getItemLayoutId(int viewType);

  /**
   * 获取总列数
   * 默认1列
   *
   * @return 列数
   */
  public int getColumn() {
    return 1;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Must run after initBaseView, because it uses loadView and refreshLayout.
   */
  public final void initBaseListener() {
    loadView.setLoadRefresh(new ILoadRefresh() {
      @Override
      public void onRefresh() {
        page = 0;
        requestData(0);
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        requestData(0);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment: from page 0 the first load-more requests page 1; a failed later page
        // rolls page back in setRequestData or setOutData.
        requestData(++page);
      }
    });
  }

  public final void initBaseView() {
    loadView = rootView.findViewById(R.id.v_load);
    refreshLayout = rootView.findViewById(R.id.refresh);
    recyclerView = rootView.findViewById(R.id.list);
    //设置布局
    int column = getColumn();
    // 1 gives a vertical list and -1 a horizontal one; other values give a grid with abs(column)
    // spans, vertical when positive, so -3 is a horizontal grid of 3 rows. The value must not be
    // 0, since a grid needs at least one span.
    if (column == 1 || column == -1) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(column > 0 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
      recyclerView.setLayoutManager(layoutManager);
    } else {
      GridLayoutManager manually = new GridLayoutManager(getContext(), Math.abs(column));
      manually.setReverseLayout(false);
      manually.setOrientation(column > 0 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
      manually.setAutoMeasureEnabled(true);
      recyclerView.setLayoutManager(manually);
    }
    //设置ADAPTER
    adapter = new BaseRvAdapter(getContext(), new BaseRvAdapter.IDataView() {
      @Override
      public void onBindViewHolder(@NonNull BaseRvViewHolder holder, int position) {
        // The footer row has nothing to bind, so binding is skipped for the last position while
        // the footer is shown.
        if (mNoMoreData && hasFooter && (getItemCount() == position + 1)) {
        } else {
          XXBaseListFragment.this.onBindViewHolder(holder, position);
        }
      }

      @Override
      public int getItemLayoutId(int position) {
        if (mNoMoreData && hasFooter && (position == -1)) {
          return XXBaseListFragment.this.getItemFooterLayoutId();
        } else {
          return XXBaseListFragment.this.getItemLayoutId(position);
        }
      }

      @Override
      public int getItemCount() {
        int count = XXBaseListFragment.this.getItemCount();
        // One footer row is added only when there is no more data, a footer is enabled and the
        // list has rows: 10 rows give a count of 11.
        if (mNoMoreData && hasFooter && (count > 0)) {
          return count + 1;
        }
        return count;
      }

      @Override
      public int getItemViewType(int position) {
        // Here getItemCount is the inner count including the footer, so with 10 rows position 10
        // gets type -1.
        if (mNoMoreData && hasFooter && (getItemCount() - 1 == position)) {
          return -1;
        }
        return XXBaseListFragment.this.getItemViewType(position);
      }
    });
    recyclerView.setAdapter(adapter);
    // Both switches come from the subclass hooks, which default to false.
    refreshLayout.setEnableLoadMore(canLoadMore());
    refreshLayout.setEnableRefresh(canRefresh());
  }

  public boolean isToBottom() {
    if (recyclerView != null) {
      // canScrollVertically(1) asks whether the list can still scroll down; with no list yet the
      // answer is true.
      return !recyclerView.canScrollVertically(1);
    }
    return true;
  }

  public boolean isToTop() {
    if (recyclerView != null) {
      return !recyclerView.canScrollVertically(-1);
    }
    return true;
  }

  @Override
  public int getItemViewType(int position) {
    // Subclass view types must not be -1, which the inner IDataView uses for the footer.
    return 0;
  }

  @Override
  public abstract void onBindViewHolder(@NonNull BaseRvViewHolder holder, int position);

  public void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // rootView is kept, so a recreated view reuses it and the setup below runs only once. Order
    // matters: views are looked up before listeners are attached, and the load style is set before
    // onInitBaseData shows the loading state.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.xbase_fragment_base_list_v3, container, false);
      initBaseView();
      initBaseListener();
      //初始
      onInitBaseComplete();
      onInitBaseData();
    }
    return rootView;
  }

  public abstract void requestData(int page);//外部接口

  public boolean autoLoadData() {
    return true;
  }

  public boolean canLoadMore() {
    return false;
  }

  public boolean canRefresh() {
    return false;
  }

  public void onInitBaseComplete() {
    loadView.setLoad(new DefaultLoad());
  }

  public void onInitBaseData() {//外部接口
    // Set first, so setOutData calls from here on apply directly instead of filling the cache.
    initComplete = true;
    if (autoLoadData()) {
      loadView.showLoad();
      page = 0;
      requestData(0);
    } else {
      // With no automatic request, whatever setOutData cached beforehand is shown now.
      initComplete();
    }
  }

  public void refreshAndLoad() {//外部接口
    // Does nothing before onCreateView, while loadView is still null.
    if (loadView != null) {
      loadView.showLoad();
      page = 0;
      requestData(0);
    }
  }

  public void refreshAndLoading() {//外部接口
    if (loadView != null) {
      loadView.showLoading();
      page = 0;
      requestData(0);
    }
  }

  public void refreshData() {//外部接口
    if (loadView != null) {
      page = 0;
      requestData(0);
    }
  }

  public void removeData(Object data) {
    // List.remove drops only the first equal element; the empty state is shown without a parameter
    // when the last row goes.
    this.data.remove(data);
    if (this.data.size() == 0) {
      loadView.showEmpty();
    }
    notifyDataSetChanged();
  }

  public void setDataBackgroundColor(int color) {
    if (null != recyclerView) {
      recyclerView.setBackgroundColor(color);
    }
  }

  public void setEnableLoadMore(boolean enable) {
    refreshLayout.setEnableLoadMore(enable);
  }

  public void setRequestData(int page, List data) {
    setRequestData(page, data, null);
  }

  public void setRequestData(int page, List data, Object error) {
    // Page 0 replaces all rows and ends the refresh animation; other pages append and end the
    // load-more animation.
    if (page == 0) {
      if (data == null) {
        // A failed first page clears the rows before showing the fail state.
        this.data.clear();
        notifyDataSetChanged();
        loadView.showFail(error);
      } else {
        if (data.size() == 0) {
          setNoMoreData(true);
          loadView.showEmpty(error);
        } else {
          setNoMoreData(false);
          loadView.showData();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
      }
      refreshLayout.finishRefresh();
    } else {
      if (data == null) {
        // Undoes the increment from onLoadMore so the same page is requested again: a failed page
        // 3 leaves page at 2.
        this.page--;
        loadView.showData();
      } else if (data.size() == 0) {
        // An empty later page marks the end, which disables load-more and shows the footer if
        // enabled.
        setNoMoreData(true);
        notifyDataSetChanged();
        loadView.showData();
      } else {
        setNoMoreData(false);
        this.data.addAll(data);
        notifyDataSetChanged();
        loadView.showData();
      }
      refreshLayout.finishLoadMore();
    }
  }

  public void setLoad(BaseLoad loading) {
    loadView.setLoad(loading);
  }

  public synchronized void setOutData(int page, List data, Object error) {
    setOutData(page, data, false, error);
  }

  public synchronized void setOutData(int page, List data, boolean end, Object error) {
    // Unlike setRequestData, the page passed in becomes the current page and the caller's end flag
    // decides whether more can load.
    if (initComplete) {
      this.page = page;
      if (page == 0) {//第一页
        if (data == null) {//出错了
          this.data.clear();
          notifyDataSetChanged();
          loadView.showFail(error);
        } else {
          if (data.size() == 0) {//没有数据
            loadView.showEmpty(error);
            setNoMoreData(true);
          } else {
            setNoMoreData(end);
            loadView.showData();
          }
          this.data.clear();
          this.data.addAll(data);
          notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
      } else {//其他页
        if (data == null) {//出错了
          // Stores the previous page: a failed page 3 sets page to 2, so the next load-more asks
          // for 3 again.
          this.page = --page;
          loadView.showData();
        } else if (data.size() == 0) {//没有更多数据
          setNoMoreData(true);
          loadView.showData();
        } else {
          this.data.addAll(data);
          notifyDataSetChanged();
          loadView.showData();
          setNoMoreData(end);
        }
        refreshLayout.finishLoadMore();
      }
    } else {//初始缓存
      // Before initialisation nothing is shown; page 0 replaces the cache and later pages add to
      // it unless the cached first page failed.
      outPage = page;
      outEnd = end;
      if (page == 0) {//第一页
        if (data == null) {
          outData = null;
          outParam = error;
        } else {
          outParam = error;
          outData = new ArrayList();
          outData.addAll(data);
        }
      } else {//其他页
        if (data == null) {
          this.page--;
        } else if (outData != null) {
          outData.addAll(data);
        }
      }
    }
  }

  /**
   * Together with hasFooter, decides whether the inner IDataView adds the footer row.
   */
  private boolean mNoMoreData;
  private boolean hasFooter;

  public void setNoMoreData(boolean noMoreData) {
    mNoMoreData = noMoreData;
    if (mNoMoreData) {
      // Setting the end disables load-more; clearing it re-enables load-more only when canLoadMore
      // allows.
      refreshLayout.setEnableLoadMore(false);
    } else {
      if (canLoadMore()) {
        refreshLayout.setEnableLoadMore(true);
      }
    }
    // The adapter is null until initBaseView, and the notify is needed because the footer row
    // depends on this flag.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 是否有底部尾部
   */
  public void setHasFooter(boolean v) {
    hasFooter = v;
    // The adapter must already exist, so call this after onCreateView.
    adapter.notifyDataSetChanged();
  }

  /**
   * 获取底部布局Id
   */
  public int getItemFooterLayoutId() {
    // A subclass that enables the footer must return its own layout id here.
    return -1;
  }
}
