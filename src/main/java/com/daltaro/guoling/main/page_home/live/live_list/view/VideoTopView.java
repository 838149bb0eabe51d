/*
 * Shows VideoListBean items in a single vertical column that stays hidden until data arrives.
 * iniCreate creates the adapter over an empty list, and iniView binds it with a
 * LinearLayoutManager and hides the view. initListener attaches a click listener that is given
 * this view. setData stores the new list in videoList, hands it to the adapter and makes the view
 * visible when the list has items.
 */
package com.daltaro.guoling.main.page_home.live.live_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.live_bean.VideoListBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;


import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoTopView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public QualMultiItemAdapter adapter;

    /**
     * Replaced by each setData call, so it refers to the list the adapter was last given.
     */
    public List videoList;

    public VideoTopView(Context context) {
        super(context);
    }

    public VideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        videoList = new ArrayList<>();
        adapter = new QualMultiItemAdapter(R.layout.re_video_top_view, 29, videoList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_vdl_top_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Stays gone until setData is called with a non-empty list.
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_list_top;
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VideoTopItemClickListener(this));
    }

    public void setData(List<VideoListBean> infoBeans){
        if (!ListUtils.isEmpty(infoBeans)){
            setVisibility(VISIBLE);
        }
        videoList = infoBeans;
        adapter.setNewData(infoBeans);
    }
}
