/*
 * Left column of the category page: a list of top-level CateBean rows that never fetches on its
 * own. NewCateRequestCallback passes the tree to setNotfData, which stores it, checks the first
 * row and calls refresh. httpRequestData supplies that stored list instead of a network result,
 * and CateLeftItemClickListener moves the check on taps.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.CateBean;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiTypeAdapter;
import file.ListUtils;

public class CateLeftListView extends BaseLitsViewGroup {

    public List data;

    public CateLeftListView(Context context) {
        super(context);
    }

    public CateLeftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateLeftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        // Both page arguments are 0 because the whole list is already in hand.
        simpleRequestData(data, 0, 0);
    }

    @Override
    public final View setEmptyView() {
        View empView = getEmpView();
        // Tapping the empty placeholder retries through refreshLoading.
        empView.setOnClickListener(v -> refreshLoading());
        return empView;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // 17 is the data-binding variable id used by the item layout
        return new MultiTypeAdapter(R.layout.item_cate_title, 17, new ArrayList());
    }

    private View getEmpView() {
        return View.inflate(getContext(), R.layout.xnull_empty_view, null);
    }

    public void setNotfData(List<CateBean> beans) {
        this.data = beans;
        // Only a non-empty list gets row 0 checked, matching the right grid, which
        // NewCateRequestCallback fills from item 0.
        if(!ListUtils.isEmpty(data)) {
            ((CateBean) data.get(0)).isCheck = true;
        }
        refresh();
    }
}
