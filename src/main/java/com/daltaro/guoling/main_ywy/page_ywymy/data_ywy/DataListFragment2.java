package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public class DataListFragment2 extends BaseXFragment {
    @Override
    public final void initView() {
        listView = (DataTop3ListView) findViewById(R.id.listView);
        // The search bean read from the arguments is handed to listView in place of its default bean.
        Bundle arguments = getArguments();
        if (arguments != null) {
            PostSearchBean searchBean = (PostSearchBean) arguments.getSerializable("searchBean");
            if (searchBean != null) listView.searchBean = searchBean;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_data_list;
    }

    public DataTop3ListView listView;

    /**
     * The page's search bean travels as the "searchBean" argument.
     */
    public static DataListFragment2 newInstance(PostSearchBean searchBean) {
        DataListFragment2 fragment = new DataListFragment2();
        Bundle arguments = new Bundle();
        arguments.putSerializable("searchBean", searchBean);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reloads the order list with the page's current search; nothing happens before the view
     * exists.
     */
    public void requestRefresh(PostSearchBean searchBean) {
        if (listView == null) return;
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }
}
