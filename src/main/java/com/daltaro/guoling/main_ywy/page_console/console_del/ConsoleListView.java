/*
 * List body of the 琅琊榜单 screen, with refresh and load-more on and the error view off. Each request
 * sends searchParams (defaulted if unset) to getLangyabang and passes the reply to
 * ConsoleDelHttpListener, along with a newly inflated top view.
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


public class ConsoleListView extends BaseLitsViewGroup {
    public ConsoleListView(Context context) {
        super(context);
    }

    public ConsoleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public static View topViewOf(ConsoleListView view) {
        return view.getTopView();
    }

    private View getTopView() {
        return View.inflate(getContext(), R.layout.view_cons_top, null);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        ArrayList data = new ArrayList();
        // The adapter begins empty.
        return new CommonItemAdapter(20
                , false, data);
    }

    @Override
    public final void httpRequestData(int page) {
        // A default PostSearchBean is created when no filter has been assigned, so the first
        // request does not fail.
        if(searchParams == null){
            searchParams = new PostSearchBean();
        }
        // The top view is inflated again on each request, including every load-more page.
        PublicHttp.getInstance().getLangyabang(searchParams, new ConsoleDelHttpListener(this, topViewOf(this)));
    }

    /**
     * Assigned by the owner to filter requests. It is null until then, or until the first request
     * fills it.
     */
    public PostSearchBean searchParams;
}
