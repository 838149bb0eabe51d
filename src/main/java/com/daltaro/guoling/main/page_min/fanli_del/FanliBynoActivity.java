/*
 * Shows a rebate detail screen that pairs the search panel with the by-number rebate list, set up
 * in the same order: look up views, set the panel's filter rows from the user's rebateType, attach
 * listeners, then start the list. The list listener and search listener receive this activity.
 */
package com.daltaro.guoling.main.page_min.fanli_del;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.fanli_del.view.FanliListBynoView;
import com.daltaro.guoling.main.page_min.fanli_del.view.FanliSearchView;
import com.daltaro.guoling.manage.UserStore;

import fanli.BynoListListener;
import fanli.BynoSearchListener;

public class FanliBynoActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    public FanliSearchView searchView;
    public FanliListBynoView listView;

    public TextView msgText;
    public TextView priceText;

    @Override
    public final void initCreate(Bundle saveInstanceState) {
        super.initCreate(saveInstanceState);
        setTitleText("返利明细");
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.fanli_search_view);
        listView = findViewById(R.id.fanli_list_view);
        msgText = findViewById(R.id.fanli_msg);
        priceText = findViewById(R.id.fanli_price);
        // Relies on searchView being assigned just above. Type 3 shows the month row only; every
        // other type shows the time and order rows.
        searchView.setType(UserStore.getUser().user_info.rebateType);
    }

    @Override
    public final void initListener() {
        super.initListener();

        searchView.setOnViewChangeListener(new BynoSearchListener(this));

        listView.setOnViewChangeListener(new BynoListListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // Loading starts from a new, empty PostSearchBean, so no filter from an earlier screen
        // carries over.
        listView.searchBean = new PostSearchBean();
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_no;
    }

}
