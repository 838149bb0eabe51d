/*
 * Answers every tap on the middle row with the same toast, whatever the position.
 */
package com.daltaro.guoling.main.page_home.live.live_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.ToastUtils;

/** The upcoming lives of the middle row cannot be opened yet: a tap only says so. */
public final class VideoCenterItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No row data is read, so the message never depends on which item was tapped.
        ToastUtils.show("直播未开始");
    }
}
