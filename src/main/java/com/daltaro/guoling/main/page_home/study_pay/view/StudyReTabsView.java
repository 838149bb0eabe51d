/*
 * Horizontal tab strip of StudyTabBean items that starts empty. iniCreate builds the list and
 * adapter, and iniView attaches them with a centering layout manager. initListener routes taps
 * through StudyReTabsItemClickListener into selectTab, which keeps one tab checked and reports it.
 */
package com.daltaro.guoling.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.study_bean.StudyTabBean;
import com.daltaro.guoling.views.CenterLayoutManager;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyReTabsView extends BaseXViewGroup
{
    public RecyclerView recyclerView;
    public List tabs;
    public MultiItemAdapter adapter;
    public CenterLayoutManager layoutManager;

    public StudyReTabsView(Context context) {
        super(context);
    }

    public StudyReTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyReTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_re_xx;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        tabs =new ArrayList<>();
        // The adapter is built on the empty tabs list, and nothing in this class adds tabs to it.
        adapter= new MultiItemAdapter(R.layout.re_study_tab, 9,tabs);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView =findViewById(R.id.view_tabs_re);
        recyclerView.setAdapter(adapter);
        layoutManager=new CenterLayoutManager(LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new StudyReTabsItemClickListener(this));
    }
    /**
     * Unchecks every tab, checks the one at pos, redraws the list and calls the listener with code
     * 100, pos and the adapter's item at pos. pos must be in range and every entry must be a
     * StudyTabBean.
     */
    public final void selectTab( int pos)
    {

        for (int i = 0; i < tabs.size(); i++) {
            ((StudyTabBean)tabs.get(i)).isCheck =false;
        }
        ((StudyTabBean)tabs.get(pos)).isCheck =true;
        adapter.notifyDataSetChanged();
        getListener().onCallback(100,pos,adapter.getData().get(pos));
    }

}
