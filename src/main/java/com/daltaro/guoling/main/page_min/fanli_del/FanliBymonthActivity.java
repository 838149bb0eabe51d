/*
 * Shows a rebate detail screen with a search panel above a paged list, and picks the panel's
 * filter rows from the logged-in user's rebateType. Views are looked up in initView, listeners are
 * attached in initListener, and initData hands the list an empty PostSearchBean before its first
 * load, so each later step uses fields set by an earlier one.
 */
package com.daltaro.guoling.main.page_min.fanli_del;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.fanli_del.view.FanliListBymonthView;
import com.daltaro.guoling.main.page_min.fanli_del.view.FanliSearchView;
import com.daltaro.guoling.manage.UserStore;

import fanli.BymonthListListener;
import fanli.BymonthSearchListener;

public class FanliBymonthActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    public FanliSearchView searchView;
    public FanliListBymonthView listView;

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

        // Must run after the searchView lookup. A rebateType of 3 shows only the month filter; any
        // other value shows the time range and order number filters.
        searchView.setType(UserStore.getUser().user_info.rebateType);
    }

    @Override
    public final void initListener() {
        super.initListener();

        searchView.setOnViewChangeListener(new BymonthSearchListener(this));

        listView.setOnViewChangeListener(new BymonthListListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // Replacing the bean means the first load starts from a fresh PostSearchBean, not from
        // filters left by an earlier search.
        listView.searchBean = new PostSearchBean();
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_month;
    }

}
