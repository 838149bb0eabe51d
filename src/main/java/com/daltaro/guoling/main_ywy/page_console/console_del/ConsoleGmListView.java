/*
 * List body of the purchase ranking screen, with refresh and load-more turned on and the error
 * view off. Each request sends searchParams (created with defaults if no one has set it) to
 * getGoumaibang. The reply goes to ConsoleDelHttpListener, together with a freshly inflated top
 * view.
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


public class ConsoleGmListView extends BaseLitsViewGroup {
    public ConsoleGmListView(Context context) {
        super(context);
    }

    public ConsoleGmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleGmListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    //供外部获取列表顶部视图
    public static View topViewOf(ConsoleGmListView view) {
        return view.getTopView();
    }

    private View getTopView() {
        return View.inflate(getContext(), R.layout.view_cons_top, null);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        ArrayList data = new ArrayList();
        // The adapter starts with no rows.
        return new CommonItemAdapter(20
                , false, data);
    }

    @Override
    public final void httpRequestData(int page) {
        // Falls back to a default PostSearchBean, so a request can go out before any filter has
        // been set.
        if(searchParams == null){
            searchParams = new PostSearchBean();
        }
        // A new top view is inflated for every request, including each load-more page.
        PublicHttp.getInstance().getGoumaibang(searchParams, new ConsoleDelHttpListener(this, topViewOf(this)));
    }

    /**
     * Set by the owner to filter the request. It stays null until then, or until the first request
     * creates one.
     */
    public PostSearchBean searchParams;
}
