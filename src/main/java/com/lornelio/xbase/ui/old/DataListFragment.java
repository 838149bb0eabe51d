/*
 * Abstract fragment that shows a list handed over all at once through setData, with no paging or
 * pull-to-refresh, using a DefaultLoadView to switch between the empty and data states.
 * onCreateView inflates the layout once and runs initView, initListener and initData; initData
 * sets uiFinish, and only then does updateLoadView act. setData may be called before the view
 * exists: the list is filled, and the state update waits until initData runs. RvAdapter forwards
 * every call to overridable hooks that read the data list.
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

import com.lornelio.xbase.R;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.lornelio.xbase.ui.load.LoadMutual;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用LoadView的列表界面
 */
@Deprecated
public abstract class DataListFragment extends Fragment {
    public DefaultLoadView loadView;
    private RecyclerView recyclerView;
    private RvAdapter adapter;
    private LinearLayout rootView;
    /**
     * Raw list read by the adapter count and by getData; setData replaces its whole contents.
     */
    private List data = new ArrayList();
    /**
     * Stays false until initData runs; before that, loadView and adapter may still be null, so
     * updateLoadView must not touch them.
     */
    private boolean uiFinish = false;

    /**
     * 初始化头部视图
     */
    private void initTopView() {
        View topView = onCreateTopView(rootView);
        if (topView != null) {
            rootView.addView(topView, 0);
        }
    }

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

    public int getColumn() {
        return 1;
    }

    /**
     * 获取所有数据
     */
    public <T> List<T> getAllData() {
        return data;
    }

    /**
     * 通过下标获取数据内容
     */
    public <T> T getData(int position) {
        return (T) data.get(position);
    }

    /**
     * 背景色
     */
    public int getBackgroundColor() {
        return Color.parseColor("#ffffff");
    }


    /**
     * RV的个数
     */
    public int getRvItemCount() {
        return data.size();
    }

    /**
     * 移除数据
     */
    public void removeData(Object object) {
        // Removes the first equal element and shows the empty state once nothing is left, then
        // redraws.
        data.remove(object);
        if (data.size() == 0) {
            loadView.showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新加载视图
     */
    private void updateLoadView() {
        // Calls made before initData are skipped here; initData repeats the update, so data set
        // early still gets shown.
        if (!uiFinish) {
            return;
        }
        if (data.size() == 0) {
            loadView.showEmpty();
        } else {
            loadView.showData();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化数据，只执行一次；注意：setData不适用
     */
    public void initData() {
        uiFinish = true;
        updateLoadView();
    }

    /**
     * 配置监听
     */
    public void initListener() {
        loadView.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                // Retry only switches back to the data state and requests nothing, since the data
                // comes solely from setData.
                loadView.showData();
            }
        });
    }



    /**
     * 配置View
     */
    public void initView() {
        loadView = rootView.findViewById(R.id.v_load);
        // The background color goes on the load view here, while the list's background is set
        // separately through setDataViewBackgroundColor.
        loadView.setLoadBackgroundColor(getBackgroundColor());
        recyclerView = rootView.findViewById(R.id.list);

        //配置RecyclerView
        int column = getColumn();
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

        initTopView();
    }

    /**
     * 填充数据
     */
    public void setData(List<?> result) {
        // Clearing first makes each call a full replacement, and null counts as an empty list; for
        // example, setData(null) after three items leaves an empty list and shows the empty state.
        data.clear();
        if (result != null) {
            data.addAll(result);
        }
        updateLoadView();
    }


    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setDataViewBackgroundColor(int color) {
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(color);
        }
    }


    public abstract RecyclerView.ViewHolder onCreateRvViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindRvViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and initializes only once; a later view creation returns the same root, and the
        // layout root must be a LinearLayout for the cast.
        if (rootView == null) {
            rootView = (LinearLayout) inflater.inflate(R.layout.fragment_base_list_data, container, false);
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

    public void setLoadCreateView(LoadMutual loadCreateView) {
        // Replaces the load view's LoadMutual, so it needs loadView, which exists only after
        // onCreateView.
        loadView.setLoadMutual(loadCreateView);
    }
}
