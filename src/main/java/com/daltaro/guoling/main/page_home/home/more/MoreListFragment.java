/*
 * Hosts one MoreListView for a home navigation entry. onCreate reads the HomeNav argument and
 * initView finds the list view. initListener then attaches the child-click handler to the list's
 * adapter, and initData hands the navigation entry to the list, which builds its search words from
 * it. initView must run before initListener and initData, because both use listView.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.common.HomeNav;

public class MoreListFragment extends BaseXFragment {

    public HomeNav nav;
    public MoreListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // setData reads fields of nav, so the HomeNav argument is required.
            nav = (HomeNav) bundle.getSerializable("HomeNav");
        }
    }

    @Override
    public final void initData() {
        super.initData();
        listView.setData(nav);
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new HomeNavItemChildClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = (MoreListView) findViewById(R.id.more_list_view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_more_new;
    }
}
