/*
 * Two-column grid header that shows the gallery entries built by ChRootListView. iniCreate makes
 * the adapter over an empty list, iniView attaches it to the RecyclerView and hides the view, and
 * setData swaps the adapter's contents. The view is shown only when there is at least one entry.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.goods.adapter.HomeMultiTypeAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.ChGalleryBean;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ChGalleryView extends BaseXViewGroup {
    public ChGalleryView(Context context) {
        super(context);
    }

    public ChGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_gall_view;
    }

    public RecyclerView recyclerView;
    public HomeMultiTypeAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList items = new ArrayList();
        adapter = new HomeMultiTypeAdapter(R.layout.re_ch_gallery_item, 1, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.view_chgall_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The grid sits inside the outer list as a header, so its own nested scrolling is turned
        // off and the outer list does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<ChGalleryBean> items) {
        // Null and empty input both reset the adapter to a fresh empty list and hide the view, so
        // old entries are dropped rather than kept behind a hidden header.
        if (items == null || ListUtils.isEmpty(items)) {
            adapter.setNewData(new ArrayList());
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setNewData(items);
        }
    }
}
