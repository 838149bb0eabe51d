/*
 * Shows a vertical list of the messages held in the shared VideoOverlayManager's pendingList.
 * iniCreate builds the messages list and an adapter over that same list, and iniView binds the
 * adapter to the RecyclerView. reloadMessages depends on both having run, because it uses the
 * adapter and recyclerView fields. Each reload replaces the shown messages with a fresh copy of
 * pendingList and scrolls to the last one.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.view;

import animation.VideoOverlayManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import file.ListUtils;

import java.util.ArrayList;

import recycler.adapter.MultiTypeAdapter;

/**
 * 视频消息列表
 */
public class PlayMsgView extends BaseXViewGroup
{
    public RecyclerView recyclerView;
    public ArrayList messages;
    public MultiTypeAdapter adapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.view_play_msg;
    }

    public PlayMsgView(Context context)
    {
        super(context);
    }

    @Override
    public final void iniCreate(Context context)
    {
        super.iniCreate(context);
        messages = new ArrayList<>();
        // The adapter is given the messages list itself, so the later clear and addAll followed by
        // notifyDataSetChanged change what is shown. The value 28 is passed as it stands.
        adapter = new MultiTypeAdapter(R.layout.re_play_msg, 28, messages);
    }

    @Override
    public final void iniView()
    {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.play_re_msg);
        recyclerView.setAdapter(adapter);
        // A default LinearLayoutManager lays items out vertically, top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
    }


    public PlayMsgView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PlayMsgView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public final void reloadMessages()
    {
        messages.clear();
        VideoOverlayManager manager = VideoOverlayManager.getInstance();
        // When the manager's pendingList is empty, it is replaced on the shared manager with a new
        // empty list before it is copied.
        if (ListUtils.isEmpty(manager.pendingList)) {
            manager.pendingList = new ArrayList<>();
        }
        messages.addAll(manager.pendingList);
        adapter.notifyDataSetChanged();
        // With three messages this scrolls to position 2, the newest entry at the bottom.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
