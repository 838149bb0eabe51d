/*
 * List body of the product sales ranking screen, with refresh and load-more on and the error view
 * off. Each request sends searchParams, defaulted when unset, to getXiaoshoubang, the same request
 * the console sales card uses. The reply goes to ConsoleXlListHttpListener, which is given only
 * this view.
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

import app.console.delete.ConsoleXlListHttpListener;

public class ConsoleXlListView extends BaseLitsViewGroup {
    public ConsoleXlListView(Context context) {
        super(context);
    }

    public ConsoleXlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleXlListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    public static View topViewOf(ConsoleXlListView view) {
        return view.getTopView();
    }

    private View getTopView() {
        return View.inflate(getContext(), R.layout.view_cons_top, null);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        ArrayList data = new ArrayList();
        // Same adapter arguments as the console sales cards. The other detail lists pass 20
        // instead.
        return new CommonItemAdapter(22
                , false, data);
    }

    @Override
    public final void httpRequestData(int page) {
        // Creates a default filter if none has been assigned before the first request.
        if(searchParams == null){
            searchParams = new PostSearchBean();
        }
        // No top view is passed to the reply listener here, unlike the other two detail lists.
        PublicHttp.getInstance().getXiaoshoubang(searchParams, new ConsoleXlListHttpListener(this));
    }

    /**
     * Assigned by the owner to filter requests. It is null until set or until the first request
     * creates it.
     */
    public PostSearchBean searchParams;
}
