/*
 * Shows the VIP zone product list, with a cart view in the toolbar. initView binds the list and
 * starts a load. initData either fetches VIP info again, with VipListCallback reloading the list,
 * or reloads the list at once. Child-view clicks on list items go to VipListItemClickListener.
 */
package com.daltaro.guoling.main.page_min.vip;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_home.goods_list.view.TitleCartView;
import com.daltaro.guoling.main.page_min.vip.view.VipActTopView;
import com.daltaro.guoling.main.page_min.vip.view.VipListView;

public class VipListActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;
    public VipListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);
        setTitleText("会员专区");
        setToolbarRightView(new TitleCartView(this));
    }

    @Override
    public final void initView() {
        super.initView();
        VipActTopView actTopView = findViewById(R.id.vip_ltop_view);
        // listView is read by initData, initListener and VipListCallback, so it must be bound here
        // before any of them run, or they throw NullPointerException.
        listView = findViewById(R.id.vip_list_view);
        listView.refreshLoading();
    }

    @Override
    public final void initData() {
        super.initData();
        // With cached VIP info, the info is fetched again and the list reloads only if the
        // callback receives key 1001. With no cached info, the list reloads directly and nothing
        // is fetched.
        if (VipDataManager.getInstance().vipInfo != null) {
            VipDataManager.getInstance().upVipData(new VipListCallback(this));
        } else {
            listView.refreshLoading();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new VipListItemClickListener(this));
    }
}
