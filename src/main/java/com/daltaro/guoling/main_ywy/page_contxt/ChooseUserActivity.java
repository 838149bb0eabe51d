/*
 * Screen for picking which member to log in as, with a search view above a paged user list. A
 * search submission reaches ChooseRefreshListener, which swaps the list's filter and reloads it; a
 * tap on a row goes to UserItemClickListener, which starts the switch-user request. The views are
 * looked up in initView, so initListener, which wires both listeners to them, relies on running
 * after it.
 */
package com.daltaro.guoling.main_ywy.page_contxt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseListView;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseSearchView;

public class ChooseUserActivity extends BaseXActivity {
    public ChooseSearchView searchView;
    public ChooseListView listView;
    /**
     * Passed as the startType extra by launch.
     */
    public static final int DEFAULT_TYPE = 1;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("选择登录会员");
    }


    @Override
    public final void initView() {
        super.initView();
        searchView = (ChooseSearchView) findViewById(R.id.choose_search_view);
        listView = (ChooseListView) findViewById(R.id.choose_list_view);
        // A fresh filter is set before the first load.
        listView.postDiy = new PostDiy();
        listView.refreshLoading();
    }


    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new ChooseRefreshListener(this));
        listView.getAdapter().setOnItemClickListener(new UserItemClickListener(this));
    }


    /**
     * Opens this screen with startType set to DEFAULT_TYPE; the extra is only written here and
     * nothing in this class reads it.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context,ChooseUserActivity.class);
        intent.putExtra("startType",DEFAULT_TYPE);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chooes_user;
    }


}
