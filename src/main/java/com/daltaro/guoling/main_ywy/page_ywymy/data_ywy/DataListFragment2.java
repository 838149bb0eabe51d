package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.os.Bundle;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public class DataListFragment2 extends BaseXFragment {
    @Override
    public final void initView() {
        listView = (DataTop3ListView) findViewById(R.id.listView);
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        // The search bean read from the arguments is kept in a local and never handed to listView,
        // so the list builds its own default bean.
        Bundle arguments = getArguments();
        if (arguments != null) {
            PostSearchBean searchBean = (PostSearchBean) arguments.getSerializable("searchBean");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_data_list;
    }

    public DataTop3ListView listView;
}
