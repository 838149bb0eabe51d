/*
 * Refreshable, pageable list of win records. Each request passes the base class's int to
 * CommonApi.buildMy, and results arrive through WinListView$1. Rows are rendered by a
 * QualMultiItemAdapter built with layout re_win_item and argument 2.
 */
package com.daltaro.guoling.main.page_min.win_list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;

public class WinListView extends BaseLitsViewGroup {
    @Override
    public final void httpRequestData(final int n) {
        // The int from the base class goes straight to buildMy, and the result comes back
        // asynchronously.
        CommonApi.buildMy(n).submit(new WinListView$1(this));
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    public WinListView(final Context context) {
        super(context);
    }

    public WinListView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public WinListView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts empty, and rows arrive only through the request callback.
        return new QualMultiItemAdapter(R.layout.re_win_item, 2, new ArrayList());
    }
}
