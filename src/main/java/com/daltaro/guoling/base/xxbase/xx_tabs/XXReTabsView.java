/*
 * Horizontal tab strip backed by a RecyclerView of XXTabBean titles. Selection lives in each
 * bean's isCheck flag, which XXTitleAdapter draws from. A tap smooth-scrolls the strip to the
 * tapped title and marks it selected unless its name equals no_check. It then reports the tap
 * through getListener().onCallback with 100, the position, the bean and its data. The style
 * setters change fields on the current beans and refresh the whole list. setMaxTab swaps the
 * horizontal layout for a grid of equal columns.
 */
package com.daltaro.guoling.base.xxbase.xx_tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.views.CenterLayoutManager;
import com.google.android.material.datepicker.CenteringSmoothScroller;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class XXReTabsView extends BaseXViewGroup {
    private List<XXTabBean> beanList;
    private XXTitleAdapter adapter;
    private RecyclerView view_tabs_re;
    private String no_check = "";
    private CenterLayoutManager centerLayoutManager;

    public XXReTabsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public XXReTabsView(Context context) {
        super(context);
    }

    public XXReTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XXReTabsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_re_xx;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        beanList = new ArrayList<>();
        // iniView hands this adapter to the RecyclerView, so iniCreate has to run first.
        adapter = new XXTitleAdapter(beanList);
    }

    @Override
    public void iniView() {
        super.iniView();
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
                // setMaxTab clears centerLayoutManager, so in grid mode a tap selects without
                // scrolling.
                if (centerLayoutManager != null) {
                    // 滚动到点击的位置
                    RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(view_tabs_re.getContext(), 1);
                    smoothScroller.setTargetPosition(position);
                    centerLayoutManager.startSmoothScroll(smoothScroller);
                }
                seletTitle(position);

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
    public void setCheck(int position) {
        // Every flag is cleared before one is set, so only one title looks selected; position must
        // be inside the list, or get throws IndexOutOfBoundsException.
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).isCheck = false;
            }
            beanList.get(position).isCheck = true;
            adapter.notifyDataSetChanged();
        }
    }

    // 设置Tabs标题列表数据
    public void setTabData(List<XXTabBean> tabDataS) {
        // The caller's list itself is kept, so the isCheck and style changes made here show up in
        // the caller's beans. Only the first bean is set checked, and flags already true elsewhere
        // stay true.
        this.beanList = tabDataS;
        if (!ListUtils.isEmpty(beanList)) {
            beanList.get(0).isCheck = true;
        }
        adapter.setNewData(beanList);
    }

    // 设置标题文字大小
    public void setTxtSize(int size) {
        // Applies only to the beans present now; beans from a later setTabData keep their own
        // value, so the style setters belong after the data is set.
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).size = size;
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 设置标题字体形状
    public void setTxtYsType(int ys_type) {
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).ys_type = ys_type;
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 设置标题文字颜色
    public void setTxtColor(int color) {
        if (!ListUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).color = color;
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 设置标题栏平分模式,列表个数
    public void setMaxTab(int max) {
        // Each bean's max is set to 1, which makes XXTitleAdapter give the title MATCH_PARENT
        // width so it fills its grid cell, while max itself sets the column count. Values of zero
        // or below leave the layout unchanged.
        if (max > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).max = 1;
            }
            centerLayoutManager = null;
            view_tabs_re.setLayoutManager(new GridLayoutManager(getContext(), max));
            adapter.notifyDataSetChanged();
        }
    }

    // 选中某个按钮
    private void seletTitle(int position) {
        // A title whose name equals no_check is never marked selected, but the callback below
        // still reports the tap.
        if (!beanList.get(position).name.equals(no_check)) {
            for (int i = 0; i < beanList.size(); i++) {
                beanList.get(i).isCheck = false;
            }
            beanList.get(position).isCheck = true;
            adapter.notifyDataSetChanged();
        }
        getListener().onCallback(100, position, adapter.getData().get(position), adapter.getData().get(position).data);
    }
    //===================================对外公共方法====end========================================//
}
