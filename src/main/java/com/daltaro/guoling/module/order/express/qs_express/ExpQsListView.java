/*
 * Shows the log entries of one delivery with a QualMultiItemAdapter on the re_exp_qsitem layout.
 * It is filled only through setList, called by ExpQsActivity for the selected delivery. It makes
 * no request of its own. adapterListener turns off nested scrolling so the list moves with the
 * enclosing refresh layout.
 */
package com.daltaro.guoling.module.order.express.qs_express;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.mod_bean.ExpQsList;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpQsListView extends BaseLitsViewGroup {
    public ExpQsListView(Context context) {
        super(context);
    }

    public ExpQsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpQsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new QualMultiItemAdapter(R.layout.re_exp_qsitem, 18, new ArrayList());
    }

    @Override
    public final void adapterListener() {
        super.adapterListener();
        // Keeps this inner list from scrolling on its own inside the outer page, so the page
        // scrolls as one.
        getRecy().setNestedScrollingEnabled(false);
    }

    @Override
    public final void httpRequestData(int page) {
        // No request is made here; it only clears the loading state so no spinner stays up.
        hideLoading();
    }

    public void setList(List<ExpQsList> list) {
        simpleRequestData(list, 0, 0);
    }
}
