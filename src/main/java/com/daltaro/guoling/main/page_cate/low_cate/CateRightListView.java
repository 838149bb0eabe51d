/*
 * Right column of the category page: a three-column grid of sub-category CateBean items that never
 * fetches on its own. CateLeftItemClickListener and NewCateRequestCallback push a subList in
 * through setCateData, which stores it and calls refresh. httpRequestData supplies that stored
 * list in place of a network result, and CateRightItemClickListener opens the goods list for a
 * tapped cell.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.CateBean;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiTypeAdapter;

public class CateRightListView extends BaseLitsViewGroup {

    public List data;

    public CateRightListView(Context context) {
        super(context);
    }

    public CateRightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateRightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        // Both page arguments are 0, as the list is complete when it arrives.
        simpleRequestData(data, 0, 0);
    }

    @Override
    public final View setEmptyView() {
        View empView = getEmpView();
        // A tap on the empty placeholder retries through refreshLoading.
        empView.setOnClickListener(v -> refreshLoading());
        return empView;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // 18 is the data-binding variable id used by the item layout
        return new MultiTypeAdapter(R.layout.item_cate_content_item, 18, new ArrayList());
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        // Three cells per row.
        return new GridLayoutManager(getContext(), 3);
    }

    private View getEmpView() {
        return View.inflate(getContext(), R.layout.xnull_empty_view, null);
    }

    public void setCateData(List<CateBean> cateList) {
        this.data = cateList;
        refresh();
    }
}
