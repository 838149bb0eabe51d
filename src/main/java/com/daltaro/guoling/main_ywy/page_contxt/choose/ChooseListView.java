/*
 * Paged list of members to choose from, with pull-to-refresh and load-more switched on. Each page
 * is fetched through CommonApi.chooseUserList with the requested page size and the current postDiy
 * filter, and ChooseListView$1 feeds the reply back into this view. The filter is a public field
 * that ChooseUserActivity and ChooseRefreshListener overwrite before calling refreshLoading, so
 * the reload carries the new search.
 */
package com.daltaro.guoling.main_ywy.page_contxt.choose;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;

public class ChooseListView extends BaseLitsViewGroup {
    public ChooseListView(Context context) {
        super(context);
    }

    public ChooseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * Shared filter used by every page request; any caller may replace it, and later requests send
     * the new value.
     */
    public PostDiy postDiy;

    @Override
    public final void httpRequestData(int pageSize) {
        // With no filter set, an empty one is created and the request goes out with it.
        if (postDiy == null) {
            postDiy = new PostDiy();
        }
        CommonApi.chooseUserList(pageSize, postDiy)
                .submit(new ChooseListView$1(this));
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_choose_user_item layout and start from an empty list that incoming pages
        // fill.
        return new QualMultiItemAdapter(R.layout.re_choose_user_item,3, new ArrayList<>());
    }
}
