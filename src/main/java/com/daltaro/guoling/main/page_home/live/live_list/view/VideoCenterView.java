/*
 * Shows a two-column grid of VideoListBean items that stays hidden until setData receives a
 * non-empty list. The adapter is built in iniCreate over a local empty list that the view does not
 * keep, so the items can be reached only through the adapter. iniView binds the adapter to the
 * RecyclerView and hides the view. initListener attaches a click listener that, unlike the other
 * two sections, is not given this view.
 */
package com.daltaro.guoling.main.page_home.live.live_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.live_bean.VideoListBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;


import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCenterView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public QualMultiItemAdapter adapter;

    public VideoCenterView(Context context) {
        super(context);
    }

    public VideoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List videoList = new ArrayList<>();
        adapter = new QualMultiItemAdapter(R.layout.re_video_center_view, 28, videoList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_vdl_center_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setNestedScrollingEnabled(false);

        // Set to GONE so the section takes no layout space until data arrives.
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_list_center;
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VideoCenterItemClickListener());
    }

    public void setData(List<VideoListBean> infoBeans){
        // An empty list does not hide the view again; here visibility only moves from GONE to
        // VISIBLE.
        if (!ListUtils.isEmpty(infoBeans)){
            setVisibility(VISIBLE);
        }
        adapter.setNewData(infoBeans);
    }

}
