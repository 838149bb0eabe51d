/*
 * Popup that shows a wrapping set of tappable filter entries, one per NewCateBean in the list
 * passed at construction. iniCreateData stores that list from the first argument and installs a
 * background view, and initView later reads the stored list to build the entries, so it relies on
 * iniCreateData having run first. Each entry's click goes to a SiftItemClickListener holding this
 * popup and that entry's bean.
 */
package com.daltaro.guoling.main.page_cate.new_cate.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import sift.SiftItemClickListener;

public class NCateSiftPop extends BaseXPopup {

    public List siftList;
    public FlexboxLayout tabsLayout;


    @Override
    public final void iniCreateData(Object... objs) {
        super.iniCreateData(objs);
        setBackgroundView(View.inflate(getContext(), R.layout.pop_cate_sift_bg,
                null));
        // The first argument must be a List whose items are NewCateBean, since initView casts each
        // item to that type.
        siftList = (List) objs[0];
    }

    @Override
    public final void initView() {
        super.initView();
        tabsLayout = findViewById(R.id.view_pop_tabs);

        for (int i = 0; i < siftList.size(); i++) {
            ViewGroup viewGroup = tabsLayout;
            NewCateBean tabBean = (NewCateBean) siftList.get(i);
            View view = View.inflate(getContext(), R.layout.pop_item_sift, null);
            TextView textView = view.findViewById(R.id.item_siftext);
            textView.setText(tabBean.name);
            // Each listener gets its own bean, so a tap reports the entry that was touched and not
            // the last one built.
            view.setOnClickListener(new SiftItemClickListener(this, tabBean));
            viewGroup.addView(view);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cate_sift;
    }

    @Override
    public final boolean isShowTopAnima() {
        return true;
    }

    public NCateSiftPop(Context context, boolean focusable,
                        int layId, Object[] objs) {
        super(context, focusable, layId, objs);
    }

}
