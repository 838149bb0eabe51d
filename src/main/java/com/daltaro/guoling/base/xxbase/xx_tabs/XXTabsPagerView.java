/*
 * Pairs a horizontal title strip with a ViewPager of OrderFragment pages, one per XXTabBean.
 * setYwyData copies the beans, marks the first one selected and builds a fresh XXPagerAdapter; the
 * context must be a FragmentActivity for its fragment manager. Tapping a title selects it and
 * moves the pager, and the pager's onPageSelected selects and scrolls to the matching title. Each
 * selection reports the page's fragment through getListener().onCallback with 100. Titles named
 * no_check are not highlighted but are still reported.
 */
package com.daltaro.guoling.base.xxbase.xx_tabs;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderFragment;
import com.daltaro.guoling.views.CenterLayoutManager;
import com.google.android.material.datepicker.CenteringSmoothScroller;

import file.ListUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import pager.PageChangeListener;

public class XXTabsPagerView extends BaseXViewGroup {
    private List<XXTabBean> beanList;
    private XXTitleAdapter adapter;
    private RecyclerView view_tabs_re;
    private ViewPager view_tabs_pager;
    private XXPagerAdapter pagerAdapter;
    /**
     * These run parallel to beanList: stringList holds the page titles and fragmentList one
     * fragment per tab, and setYwyData rebuilds both.
     */
    private ArrayList<String> stringList;
    private ArrayList<Fragment> fragmentList;
    private String no_check = "";
    private CenterLayoutManager centerLayoutManager;

    public XXTabsPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XXTabsPagerView(Context context) {
        super(context);
    }

    public XXTabsPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_xx;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        beanList = new ArrayList<>();
        adapter = new XXTitleAdapter(beanList);
    }

    @Override
    public void iniView() {
        super.iniView();
        view_tabs_pager = (ViewPager) findViewById(R.id.view_tabs_pager);
        view_tabs_re = (RecyclerView) findViewById(R.id.view_tabs_re);
        view_tabs_re.setAdapter(adapter);
        centerLayoutManager = new CenterLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        view_tabs_re.setLayoutManager(centerLayoutManager);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                seletTitle(position);
                // When the page changes, this also triggers onPageSelected below, which runs
                // seletTitle again.
                view_tabs_pager.setCurrentItem(position, true);
            }
        });
        view_tabs_pager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                seletTitle(position);
                // 滚动到当前页对应的标题
                RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(view_tabs_re.getContext(), 1);
                smoothScroller.setTargetPosition(position);
                centerLayoutManager.startSmoothScroll(smoothScroller);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }


    /**
     * @param no_check 不可以选中的列表名字
     */
    public void setNoCheck(String no_check) {
        this.no_check = no_check;
    }

    //===================================对外公共方法====start========================================//
    // 设置Tabs标题位置选中
    public void seletTitle(String text) {
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).name.equals(text)) {
                // ViewPager calls onPageSelected only when the page actually changes, so the
                // direct seletTitle call keeps the strip in step when index i is already shown.
                // Only the first title with that name is used, and an unknown name does nothing.
                view_tabs_pager.setCurrentItem(i);
                seletTitle(i);
                break;
            }
        }
    }

    public void setYwyData(java.util.List<XXTabBean> orderTabDatas) {
        // Null or empty input returns early and leaves the current tabs and pages as they are.
        if (ListUtils.isEmpty(orderTabDatas)) return;
        beanList.clear();
        // 通过序列化复制每个标题数据
        for (XXTabBean bean : orderTabDatas) {
            // Because these are copies, setting isCheck below leaves the caller's beans untouched;
            // XXTabBean has to be Serializable for writeObject to accept it.
            XXTabBean xxTabBean = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(bean);
                objectOutputStream.flush();
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                xxTabBean = (XXTabBean) objectInputStream.readObject();
            } catch (IOException | ClassNotFoundException ignored) {
            }
            beanList.add(xxTabBean);
        }
        if (!beanList.isEmpty()) {
            for (XXTabBean xxTabBean : beanList) {
                xxTabBean.isCheck = false;
            }
            // All flags are reset first because the copied beans keep whatever isCheck the caller
            // had.
            beanList.get(0).isCheck = true;
        }
        adapter.setNewData(beanList);
        fragmentList.clear();
        stringList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            XXTabBean xxTabBean = beanList.get(i);
            stringList.add(xxTabBean.name);
            // Each page gets its own bean in its arguments under the key XXTabBean.
            Fragment orderFragment = new OrderFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("XXTabBean", xxTabBean);
            orderFragment.setArguments(arguments);
            fragmentList.add(orderFragment);
        }
        // A new adapter is made on every call; because item ids are fragment hash codes, the new
        // fragments get new tags instead of reusing old ones.
        pagerAdapter = new XXPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), fragmentList, stringList);
        view_tabs_pager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so once a page is created it is kept rather
        // than destroyed when it leaves the screen.
        view_tabs_pager.setOffscreenPageLimit(beanList.size());
    }

    private void seletTitle(int position) {
        // Out-of-range positions are ignored entirely, including the callback.
        if (position >= 0 && position < beanList.size()) {
            if (!beanList.get(position).name.equals(no_check)) {
                for (int i = 0; i < beanList.size(); i++) {
                    if (i == position) {
                        beanList.get(i).isCheck = true;
                    } else {
                        beanList.get(i).isCheck = false;
                    }
                }
                adapter.notifyDataSetChanged();
                // Scrolls the strip to the newly selected title.
                RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(view_tabs_re.getContext(), 1);
                smoothScroller.setTargetPosition(position);
                centerLayoutManager.startSmoothScroll(smoothScroller);
            }
            if (getListener() != null) {
                // Reports the fragment rather than the position, unlike XXReTabsView; when
                // getListener() is null, the report is skipped.
                getListener().onCallback(100, fragmentList.get(position));
            }
        }
    }
}
