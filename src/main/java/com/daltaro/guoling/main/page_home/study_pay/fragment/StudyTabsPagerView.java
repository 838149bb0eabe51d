/*
 * Compound view that pairs a horizontal tab strip with a ViewPager. iniCreate builds the empty
 * tab, page and page-item lists and an adapter over tabs, and iniView binds the pager and the
 * strip. initListener connects tab taps and page changes so both call selectTab, keeping tab and
 * page in step. selectTab checks the chosen tab and sends the page item at the same index to this
 * view's listener with code 100, so tabs and pageItems must be filled in parallel. The fragment
 * fields let the relay listeners reach the left and right panes.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.views.CenterLayoutManager;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyTabsPagerView extends BaseXViewGroup {
    public ViewPager viewPager;
    public RecyclerView tabRecycler;
    public MultiItemAdapter tabAdapter;
    public CenterLayoutManager layoutManager;

    /**
     * The same list backs tabAdapter, so edits here appear after notifyDataSetChanged.
     */
    public ArrayList<XXTabBean> tabs;
    public ArrayList pageList;

    public StudyTabsPagerView(Context context) {
        super(context);
    }

    public StudyTabsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyTabsPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_xx;
    }

    public List<XXTabBean> getData() {
        return tabs;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        pageList = new ArrayList();
        pageItems = new ArrayList();
        tabs = new ArrayList<>();
        // The adapter is built over this tabs list, so tabs added later feed the strip.
        tabAdapter = new MultiItemAdapter(10, tabs);
    }

     @Override
     public final void iniView() {
         super.iniView();
         viewPager = (ViewPager) findViewById(R.id.view_tabs_pager);
         tabRecycler = (RecyclerView) findViewById(R.id.view_tabs_re);
         tabRecycler.setAdapter(tabAdapter);
         layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL, false);
         tabRecycler.setLayoutManager(layoutManager);
     }

     /**
      * Empty by default. A tab with this name can still be tapped but never becomes the checked
      * tab.
      */
     public String noCheckName = "";
     /**
      * Indexed like tabs; selectTab reads the entry at the selected index.
      */
     public ArrayList pageItems;
    public void setNoCheck(String noCheckName){
        this.noCheckName = noCheckName;
    }

    // 选中指定标签（名称等于 noCheckName 的标签不改变选中状态），并通知对应页面数据
    public static void selectTab(StudyTabsPagerView view, int index){
        // When the tab's name equals noCheckName, all checked flags stay as they were, but the
        // listener below is still notified.
        if(!view.tabs.get(index).name.equals(view.noCheckName)){
            for (int i = 0; i < view.tabs.size(); i++) {
                XXTabBean bean = view.tabs.get(i);
                bean.isCheck = false;
            }
            view.tabs.get(index).isCheck = true;
            view.tabAdapter.notifyDataSetChanged();
        }

        // pageItems needs at least index+1 entries, or this throws.
        view.getListener().onCallback(100,view.pageItems.get(index));
    }
     @Override
     public final void initListener() {
         super.initListener();
         tabAdapter.setOnItemClickListener(new StudyTabClickListener(this));
         // Mode 0 makes the listener treat this view as a tabs owner.
         viewPager.addOnPageChangeListener(new StudyTabPageChangeListener(this, 0));
     }

    /**
     * Neither fragment is assigned in this class. rightFragment must be set before
     * StudyEpisodeChangeListener fires, since that listener dereferences it.
     */
    public StudyLeftFragment leftFragment;
    public StudyRightFragment rightFragment;
}
