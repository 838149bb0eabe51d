/*
 * Shows a rebate detail screen built on the current rebate list. initView finds the panel, list
 * and two text views, initListener gives both views listeners built from this activity, and
 * initData starts the list with an empty search bean, so the lookups must come first.
 */
package com.daltaro.guoling.main.page_min.fanli_del;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.fanli_del.view.FanliListBynowView;
import com.daltaro.guoling.main.page_min.fanli_del.view.FanliSearchView;
import com.daltaro.guoling.manage.UserStore;

import fanli.BynowListListener;
import fanli.BynowSearchListener;

public class FanliBynowActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    public FanliSearchView searchView;
    public FanliListBynowView listView;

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

        // Needs searchView assigned above. Example: rebateType 3 hides the time and order rows and
        // shows the month row; 0 shows the time and order rows.
        searchView.setType(UserStore.getUser().user_info.rebateType);
    }

    @Override
    public final void initListener() {
        super.initListener();

        searchView.setOnViewChangeListener(new BynowSearchListener(this));

        listView.setOnViewChangeListener(new BynowListListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // Gives the list an empty filter before refreshLoading, so the first load is not narrowed
        // by an earlier search.
        listView.searchBean = new PostSearchBean();
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_now;
    }

}
