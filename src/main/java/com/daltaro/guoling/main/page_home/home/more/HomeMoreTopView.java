/*
 * Shows the home categories as swipeable pages of up to ten items in a five-column grid, with a
 * line indicator below. setDiamandDatas copies the input into cateList, slices it into one
 * RecyclerView per page, hands these to ViewListPagerAdapter and binds the indicator to the pager.
 * Each page gets its own CateItemClickListener over that page's items. viewPager and indicator are
 * found in iniView, so data can be set only after that has run.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.MultiTypeAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.CateBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 首页分类
 */
public class HomeMoreTopView extends BaseXViewGroup {

    public ArrayList cateList;
    public ViewPager viewPager;
    public MagicIndicator indicator;

    public HomeMoreTopView(Context context) {
        super(context);
    }

    public HomeMoreTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMoreTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Created here so that setDiamandDatas can clear it on its first call.
        cateList = new ArrayList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_more_yop;
    }

    @Override
    public final void iniView() {
        super.iniView();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (MagicIndicator) findViewById(R.id.tab_layout);
    }

    //设置首页钻石类别数据
    public void setDiamandDatas(List<CateBean> homeCateDatas) {
        // A null list hides the indicator and empties cateList but leaves the pager adapter
        // unchanged.
        if (homeCateDatas != null) {
            cateList.clear();
            cateList.addAll(homeCateDatas);
            final ArrayList list=cateList;
            int pageSize = 10;
            int type=13;
            int spanCount=5;
            // Rounds up: 23 items give 23 / 10 = 2, plus 1 for the remainder, so 3 pages.
            int count = list.size() / pageSize;
            if (list.size() % pageSize > 0)
                count++;
            ArrayList<View> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {

                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),spanCount));

                int startIndex = i * pageSize;
                // Clamps the last page to the list size. With 23 items the pages cover 0–10, 10–20
                // and 20–23.
                int endIndex = (i + 1) * pageSize;
                if (endIndex > list.size())
                    endIndex = list.size();

                List data = list.subList(startIndex, endIndex);
                // Copies the slice so the page's adapter and click listener hold a list
                // independent of cateList, which later calls clear and refill.
                final ArrayList cates = new ArrayList();
                cates.addAll(data);
                MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.re_more_top, type,cates);
                adapter.setNewData(cates);
                recyclerView.setAdapter(adapter);

                views.add(recyclerView);
                adapter.setOnItemClickListener(new CateItemClickListener(this, cates));
            }

            ViewListPagerAdapter listPagerAdapter = new ViewListPagerAdapter();
            listPagerAdapter.views = views;
            viewPager.setAdapter(listPagerAdapter);

            int height= UIUtil.dip2px(getContext(), 80);
            // Ten items per page in five columns means at most two rows of 80dp each. The second
            // row is needed only when there are more than five items in total.
            if(list.size()>5){
                height= 2*UIUtil.dip2px(getContext(), 80);
            }
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            viewPager.setLayoutParams(layoutParams);

            // Keeps every built page alive, so swiping never recreates them. ViewPager raises any
            // value below 1 to its default, which covers the single-page case.
            viewPager.setOffscreenPageLimit(count - 1);

            CommonNavigator commonNavigator = new CommonNavigator(getContext());

            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new PageTabNavigatorAdapter(count));

            indicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(indicator, viewPager);

            // Eleven or more items means at least two pages, which is the only case in which the
            // indicator is shown.
            if(homeCateDatas.size() < 11){
                indicator.setVisibility(GONE);
            }else {
                indicator.setVisibility(VISIBLE);
            }

        } else {
            indicator.setVisibility(GONE);
            cateList.clear();

        }
    }
}
