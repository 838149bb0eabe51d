/*
 * Binds each full-gift activity into a re_full_list_item row and registers its go button so that
 * child clicks reach the list's listener.
 */
package com.daltaro.guoling.main.page_home.full_list.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.daltaro.guoling.tools.DateUtils;

import java.util.List;

/**
 * One row per full-gift activity: name, description and dates; its re_fl_go button is a child
 * click that the list's listener turns into the activity's detail screen.
 */
public class FullListAdapter extends BaseQuickAdapter<FullListBean, BaseViewHolder> {

    public FullListAdapter(List<FullListBean> data) {
        super(R.layout.re_full_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullListBean item) {
        helper.setText(R.id.re_fl_name, item.name);
        helper.setText(R.id.re_fl_des, item.describe);
        // Both times go through DateUtils.formatTime and are joined behind the fixed 活动时间 label as
        // label, start, " - ", end.
        helper.setText(R.id.re_fl_time, "活动时间：" + DateUtils.formatTime(item.start_time) + " - " + DateUtils.formatTime(item.end_time));
        // Registering the id here is what makes the button send OnItemChildClick events; without
        // it a tap on re_fl_go reaches no listener.
        helper.addOnClickListener(R.id.re_fl_go);
    }
}
