/*
 * A list view group that pages rows from the server through PublicHttp.getZdxiaoshoubang, with
 * refresh and load-more switched on and the error state off. Each request sends the shared
 * searchBean and hands the reply to a ConsoleDelHttpListener bound to this view; rows are drawn by
 * a CommonItemAdapter that starts with an empty list.
 */
package com.daltaro.guoling.main_ywy.page_console.console_del;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

import java.util.ArrayList;

import app.adapter.CommonItemAdapter;


public   class ConsoleZdXlListView extends BaseLitsViewGroup {
    public ConsoleZdXlListView(Context context) {
        super(context);
    }

    public ConsoleZdXlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleZdXlListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public final boolean isLoadMore() {
        return true;
    }

    /**
     * Inflates a new copy of view_cons_top on every call, with no parent, so each caller gets its
     * own view to attach.
     */
    public static View topViewOf(ConsoleZdXlListView t) {
        return t.getTopView();
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final void httpRequestData(int pageSize) {
        // Creates the filter lazily so a request made before any caller sets searchBean still has
        // a body; a bean set from outside is reused as it is.
        if(searchBean==null)searchBean = new PostSearchBean();
        PublicHttp.getInstance().getZdxiaoshoubang(searchBean,new ConsoleDelHttpListener(this, null));
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CommonItemAdapter(22, false, new ArrayList<>());
    }

    /**
     * Public and mutable: callers may replace it between requests, and the next httpRequestData
     * sends whatever is stored here.
     */
    public PostSearchBean searchBean;



    private View getTopView() {
        return inflate(getContext(), R.layout.view_cons_top,null);
    }
}
