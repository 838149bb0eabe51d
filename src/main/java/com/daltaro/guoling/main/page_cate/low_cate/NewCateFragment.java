/*
 * Hosts the two-column category page. initView binds the message and search areas and the two
 * lists, and creates a MsgBadgeController for the message area. initListener wires row taps and
 * shortcuts, so it relies on initView having run first. initData shows the loading view and
 * requests the category tree, and NewCateRequestCallback fills both lists. onDestroy unregisters
 * the badge controller from MyEvent.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;

public class NewCateFragment extends BaseXFragment {
    public LinearLayout msgLayout;
    public MsgBadgeController msgHelper;
    public LinearLayout searchLayout;
    public CateLeftListView leftList;
    public CateRightListView rightList;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_low_cate;
    }

    @Override
    public final void initView() {
        super.initView();
        msgLayout = findViewById(R.id.cate_msg);
        searchLayout = findViewById(R.id.cate_search);
        leftList = findViewById(R.id.cate_left_list);
        rightList = findViewById(R.id.cate_right_list);
        msgHelper = new MsgBadgeController(getContext(), msgLayout);
    }

    @Override
    public final void initListener() {
        super.initListener();
        leftList.getAdapter().setOnItemClickListener(new CateLeftItemClickListener(this));
        // The right adapter keeps this listener across setCateData calls, so taps always read
        // whichever subList is showing.
        rightList.getAdapter().setOnItemClickListener(new CateRightItemClickListener(this));

        msgLayout.setOnClickListener(new CateShortcutClickListener(this, 0));
        searchLayout.setOnClickListener(new CateShortcutClickListener(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildCateNewApi(-1, -1).submit(new NewCateRequestCallback(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // msgHelper is only assigned in initView, so it is still null if that never ran.
        if (msgHelper != null) MyEvent.unregister(msgHelper);
    }

}
