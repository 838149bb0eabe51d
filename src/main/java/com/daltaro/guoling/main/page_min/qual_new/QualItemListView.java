/*
 * A list of qualification entries that shows whatever List its owner puts in items, with no
 * paging. The base class calls these overrides: setAdapter gives a QualMultiItemAdapter over an
 * empty list, setLayoutManager gives a FocusLinearLayoutManager, and httpRequestData hands items
 * over through simpleRequestData. Owners set items and then call refresh, as QualSanAddActivity
 * does.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资质条目列表view
 */
public class QualItemListView extends BaseLitsViewGroup {

    /**
     * Set by the owner before refresh. In the code shown it is read only in httpRequestData.
     */
    public List items;

    public QualItemListView(Context context) {
        super(context);
    }

    public QualItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QualItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new QualMultiItemAdapter(
                R.layout.item_qualification,
                0,
                new ArrayList());
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        return new FocusLinearLayoutManager(getContext());
    }

    @Override
    public final void httpRequestData(int pageNumber) {
        // pageNumber is not used, so every page request gets the same items.
        simpleRequestData(items, 0, 0);
    }

    @Override
    public final boolean isErr() {
        // Always reports no error.
        return false;
    }
}
