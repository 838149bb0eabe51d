/*
 * Super list view that applies a classic refresh header and footer, auto load-more, YygLoad
 * prompts and a footer to the inherited refresh layout. No background colour is set here.
 */
package com.daltaro.guoling.base.new_list;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.load.YygLoad;
import com.lornelio.xbase.xui.list.XXSuperListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class YygSuperListView extends XXSuperListView {

    public YygSuperListView(Context context) {
        super(context);
    }

    @Override
    public void onInitBaseComplete() {
        super.onInitBaseComplete();
//刷新,加载结构
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
//加载提示语
        setLoad(new YygLoad());
//底部有加载更多
        setHasFooter(true);
    }


    /**
     * Narrows the parameter to YygEachInter, so every item callback passed through this method
     * uses the custom footer item layout.
     */
    public void setEachInter(YygEachInter each) {
        super.setEachInter(each);
    }

    /**
     * Abstract callback base in which subclasses supply the rest of the list behaviour while the
     * footer layout is fixed here.
     */
    public static abstract class YygEachInter extends XXSuperListView.EachInter{

        @Override
        public int getItemFooterLayoutId() {
            return (R.layout.layout_custom_item_foot);
        }

    }

    public YygSuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YygSuperListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
