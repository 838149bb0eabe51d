/*
 * Custom list view base with the same refresh setup as the list fragment base: classic header and
 * footer, auto load-more, YygLoad prompts and a footer item from the custom layout. Unlike the
 * fragment, it paints the list background plain white rather than a resource colour. All three
 * constructors just pass through to the parent.
 */
package com.daltaro.guoling.base.new_list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.load.YygLoad;
import com.lornelio.xbase.xui.list.XXBaseListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public abstract class YygBaseListView extends XXBaseListView {

    public YygBaseListView(Context context) {
        super(context);
    }

    @Override
    public void onInitBaseComplete() {

        super.onInitBaseComplete();
//刷新,加载结构
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
//列表背景色
        setDataBackgroundColor(Color.parseColor("#ffffff"));
//加载提示语
        setLoad(new YygLoad());
//底部有加载更多
        setHasFooter(true);

    }

    @Override
    public int getItemFooterLayoutId() {
        return (R.layout.layout_custom_item_foot);
    }

    public YygBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YygBaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
