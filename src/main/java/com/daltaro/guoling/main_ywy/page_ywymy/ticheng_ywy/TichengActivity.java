/*
 * Product commission screen: a keyword box, a two-option sort bar and a paged list. initCreate
 * builds one PostSearchBean and the sort labels before initView looks up the views, passes the
 * labels to the sort view and sets the keyword hint. initData gives the same bean object to the
 * list view and starts the first load. initListener connects the keyword and sort views to
 * TichengSearchListener and TichengSortListener, each given this activity. Unlike the statistics
 * screen, the keyword box sits directly on the activity and there is no time range.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.EdtYwySearchView;
import com.daltaro.guoling.main_ywy.page_view.SortYwyView;
import com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy.view.TichengListView;

import java.util.ArrayList;

import ticheng.TichengSearchListener;
import ticheng.TichengSortListener;

/**
 * @Info:　　提成
 */
public class TichengActivity extends BaseXActivity {
    public static final int DEFAULT_FLAG = 0;

    //view
    public EdtYwySearchView keywordView;
    public SortYwyView sortView;
    public TichengListView listView;

    //params
    public PostSearchBean searchBean;
    /**
     * Raw list of the two commission sort labels, in display order.
     */
    public ArrayList sortItems;



    @Override
    public final int getLayoutId() {
        return R.layout.activity_ticheng;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品提成");
        searchBean=new PostSearchBean();

        sortItems=new ArrayList();
        sortItems.add("商品比例提成");
        sortItems.add("商品数量提成");
    }

    @Override
    public final void initData() {
        super.initData();
        // Shares the bean object, so listener changes to it reach the list's next request.
        listView.searchBean=searchBean;
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both listeners receive the activity and reach its fields through it.
        keywordView.setOnViewChangeListener(new TichengSearchListener(this));
        sortView.setOnViewChangeListener(new TichengSortListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        keywordView=findViewById(R.id.tic_edt_view);
        sortView=findViewById(R.id.tic_sort_view);
        listView=findViewById(R.id.tic_list_view);
        // Needs sortItems from initCreate to already be filled.
        sortView.setData(sortItems);
        keywordView.setHint("请输入商品名称");
    }
}
