// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): a RecyclerView
// adapter over a list of items, one layout (or one per type), bound by convert(holder, item); with
// header, footer and empty views, item / child click listeners, and a load-more row: once a LoadMoreView
// and a RequestLoadMoreListener are set, binding the last row asks the listener for the next page, until
// loadMoreComplete (ready for another), loadMoreFail (failed; a tap asks again) or loadMoreEnd (no more). Header, load-more, footer and empty rows
// have the view types 273, 546, 819 and 1365 and take a full row in a grid.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 273;
    public static final int LOADING_VIEW = 546;
    public static final int FOOTER_VIEW = 819;
    public static final int EMPTY_VIEW = 1365;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private int mPendingEmptyLayoutId;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;
    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public Context getContext() {
        return mContext;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) return mData.get(position);
        return null;
    }

    /**
     * Unlike the library, this does not reset the load-more state, so after loadMoreEnd a new list
     * still has no load-more row until setEnableLoadMore(true) is called.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        // Every addData refreshes all rows; the library notifies only the inserted range.
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // An out-of-range position is ignored here and all rows are refreshed; the library's
        // remove lets the list's IndexOutOfBoundsException through and notifies only the removed
        // row.
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyDataSetChanged();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (enable) {
            mNextLoadEnable = true;
            mLoading = false;
            if (mLoadMoreView != null) mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        if (before != getLoadMoreViewCount()) notifyDataSetChanged();
    }

    /** The page asked for has arrived; the next bind of the last row may ask again. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Whether a page asked for by the load-more row is still on its way. */
    public boolean isLoading() {
        return mLoading;
    }

    /** The page asked for failed: the row shows its failed view; a tap on it lets it ask again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** No more pages: the row shows its end view, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoadMoreView == null) return 0;
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) return 0;
        return mData.isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) return;
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                mRecyclerView.post(() -> {
                    if (mRequestLoadMoreListener != null) mRequestLoadMoreListener.onLoadMoreRequested();
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---- header / footer / empty ----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private LinearLayout newLineLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) mHeaderLayout = newLineLayout(header.getContext());
        detach(header);
        int count = mHeaderLayout.getChildCount();
        if (index < 0 || index > count) index = count;
        mHeaderLayout.addView(header, index);
        notifyDataSetChanged();
        return index;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newLineLayout(footer.getContext());
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /** Replaces every footer with this one. */
    public int setFooterView(View footer) {
        if (mFooterLayout != null) mFooterLayout.removeAllViews();
        return addFooterView(footer);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp != null) {
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
        }
        mEmptyLayout.addView(emptyView);
        mPendingEmptyLayoutId = 0;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /** Inflated into the RecyclerView this adapter is (or will be) attached to. */
    public void setEmptyView(int layoutResId) {
        // With no RecyclerView yet, the id is kept and inflated in onAttachedToRecyclerView; the
        // library throws a RuntimeException in that case.
        if (mRecyclerView != null) {
            setEmptyView(layoutResId, mRecyclerView);
        } else {
            mPendingEmptyLayoutId = layoutResId;
        }
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) return 0;
        return mData.isEmpty() ? 1 : 0;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int adjusted = position - headers;
        if (adjusted < mData.size()) return getDefItemViewType(adjusted);
        if (adjusted - mData.size() < getFooterLayoutCount()) return FOOTER_VIEW;
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected static boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detached(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(parent, mLoadMoreView.getLayoutId());
                holder.itemView.setOnClickListener(v -> {
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detached(View view) {
        detach(view);
        return view;
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) return;
            int position = holder.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) return;
            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always builds a plain BaseViewHolder; the library creates the adapter's own
        // BaseViewHolder subclass K by reflection when there is one.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            mLoadMoreView.convert(holder);
            return;
        }
        if (isFixedViewType(type)) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (mPendingEmptyLayoutId != 0) setEmptyView(mPendingEmptyLayoutId, recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) return grid.getSpanCount();
                    if (mSpanSizeLookup != null) {
                        return mSpanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    // ---- lookups ----

    /** The child view viewId of the row that shows data position {@code position}, if it is laid out. */
    public View getViewByPosition(int position, int viewId) {
        return getViewByPosition(mRecyclerView, position, viewId);
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        if (!(holder instanceof BaseViewHolder)) return null;
        return ((BaseViewHolder) holder).getView(viewId);
    }
}
