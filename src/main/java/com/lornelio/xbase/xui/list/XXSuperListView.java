/*
 * A list view that hands layout ids, view types, binding, data requests and the refresh and
 * load-more switches to an EachInter object supplied after construction. It turns off automatic
 * loading, so construction ends in the base `initComplete()` path rather than in a request. The
 * base constructor runs before `eachInter` is assigned, so `canRefresh` and `canLoadMore` fall
 * back to the base defaults then, and `setEachInter` applies the callback's values afterwards.
 * `loadData` shows the load state and requests page 0.
 */
package com.lornelio.xbase.xui.list;

import android.content.Context;
import android.util.AttributeSet;

import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;
import com.lornelio.xbase.xui.listener.ILoadRefresh;

public class XXSuperListView extends XXBaseListView {
    public XXSuperListView(Context context) {
        super(context);
    }

    public XXSuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXSuperListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private EachInter eachInter;

    @Override
    public boolean autoLoadData() {
        return false;
    }

    @Override
    public boolean canLoadMore() {
        if (eachInter == null) {
            return super.canLoadMore();
        }
        return eachInter.canLoadMore();
    }

    @Override
    public boolean canRefresh() {
        if (eachInter == null) {
            return super.canRefresh();
        }
        return eachInter.canRefresh();
    }

    @Override
    public int getItemFooterLayoutId() {
        // These delegates do not check for null, so `eachInter` must be set before the adapter
        // lays out or binds any rows.
        return eachInter.getItemFooterLayoutId();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return eachInter.getItemLayoutId(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return eachInter.getItemViewType(position);
    }

    public abstract static class EachInter {
        public boolean canLoadMore() {
            return false;
        }

        public boolean canRefresh() {
            return false;
        }

        public int getItemFooterLayoutId() {
            return -1;
        }

        public abstract int getItemLayoutId(int viewType);

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(BaseRvViewHolder helper, int position);

        public abstract void requestData(int page);
    }

    public void loadData() {
        refreshAndLoad();
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder helper, int position) {
        eachInter.onBindViewHolder(helper, position);
    }

    @Override
    public void requestData(int page) {
        eachInter.requestData(page);
    }

    public void setEachInter(EachInter eachInter) {
        this.eachInter = eachInter;
        // Passing null only clears the callback; the refresh switches and retry handler keep their
        // previous settings.
        if (eachInter == null) {
            return;
        }
        refreshLayout.setEnableRefresh(eachInter.canRefresh());
        refreshLayout.setEnableLoadMore(this.eachInter.canLoadMore());
        // Replaces the base retry handler, so a retry from the load view first shows the load
        // state and then requests page 0.
        loadView.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                refreshAndLoad();
            }
        });
    }
}
