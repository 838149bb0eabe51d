/*
 * Shows a list of trace entries through a CommonItemAdapter on the re_exp_item layout. It makes no
 * request of its own, because httpRequestData is empty. Rows come only from setList, which passes
 * a supplied list to the base class's simpleRequestData. ExpressActivity uses it as a footer, and
 * ExpressDelActivity uses it as its main content.
 */
package com.daltaro.guoling.module.order.express;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.mod_bean.ExpListBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;

public class ExpressDelListView extends BaseLitsViewGroup {
    public ExpressDelListView(Context context) {
        super(context);
    }

    public ExpressDelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressDelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {

    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CommonItemAdapter(R.layout.re_exp_item, 10, new ArrayList());
    }

    public void setList(List<ExpListBean> list) {
        simpleRequestData(list, 0, 0);
    }
}
