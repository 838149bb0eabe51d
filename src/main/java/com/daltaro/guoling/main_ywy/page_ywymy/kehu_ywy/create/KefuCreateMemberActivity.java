/*
 * Screen for picking a member. initView binds a ChooseSearchView and a ChooseListView, and
 * initData gives the list an empty PostDiy filter and starts loading. initListener wires a search
 * listener that swaps in a new PostDiy, and an item listener that returns the tapped member. Both
 * listeners reach memberListView through this activity, so initView must have bound it first.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseListView;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseSearchView;

public class KefuCreateMemberActivity extends BaseXActivity {

    public ChooseSearchView searchView;// 搜索view
    public ChooseListView memberListView;//会员list view
    public static final int defaultIndex=0;



    @Override
    public final int getLayoutId() {
        return R.layout.activity_chooes_user;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("选择会员");
    }

    @Override
    public final void initData() {
        super.initData();

        // The filter is stored before refreshLoading, in the same order the search listener uses
        // when it replaces it.
        memberListView.postDiy = new PostDiy();
        memberListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();

        //搜索
        searchView.setOnViewChangeListener(new KefuCreateMemberSearchListener(this));

        //会员item点击事件
        memberListView.getAdapter().setOnItemClickListener(new KefuCreateMemberItemClickListener(this));


    }

    @Override
    public final void initView() {
        super.initView();

        //搜索view
        searchView=findViewById(R.id.choose_search_view);

        //会员list view
        memberListView=findViewById(R.id.choose_list_view);


    }

}
