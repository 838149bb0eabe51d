/*
 * Shows a two-column grid of VideoListHBBean items that stays hidden until data arrives. iniCreate
 * builds the adapter over an empty list. iniView binds that adapter to the RecyclerView from the
 * inflated layout and hides the view. initListener attaches a click listener that is given this
 * view, and setData swaps in the new list and shows the view when the list has items.
 */
package com.daltaro.guoling.main.page_home.live.live_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;


import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoButView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public QualMultiItemAdapter adapter;

    /**
     * Starts as the empty list handed to the adapter and is replaced by each setData call.
     */
    public List videoList;

    public VideoButView(Context context) {
        super(context);
    }

    public VideoButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        videoList = new ArrayList<>();
        adapter = new QualMultiItemAdapter(R.layout.re_video_but_view, 27, videoList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_vdl_but_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // its enclosing container.
        recyclerView.setNestedScrollingEnabled(false);

        // Starts hidden; only setData with a non-empty list makes it visible.
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_list_but;
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VideoButItemClickListener(this));
    }

    public void setData(List<VideoListHBBean> infoBeans){
        // An empty list leaves visibility unchanged, so a grid that is already shown stays shown
        // with no items.
        if (!ListUtils.isEmpty(infoBeans)){
            setVisibility(VISIBLE);
        }
        videoList = infoBeans;
        adapter.setNewData(infoBeans);
    }
}
