/*
 * Shows a titled screen holding a PersListView. initView finds the list and starts its first load.
 * initListener then routes item child clicks to NewPersChildClickListener, and relies on
 * persListView having been set by initView.
 */
package com.daltaro.guoling.main.page_home.new_person;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class NewPersActivity extends BaseXActivity {

    public static final int defaultType = 0;
    public PersListView persListView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_pers;
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Turns on the top title bar before the title text is set.
        isTopVisible(true);
        setTitleText("新人特价");
    }

    @Override
    public final void initView() {
        super.initView();
        persListView = findViewById(R.id.pers_list_view);
        // Starts loading as soon as the view is found; the activity itself never calls
        // httpRequestData.
        persListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        persListView.getAdapter().setOnItemChildClickListener(new NewPersChildClickListener(this));
    }
}
