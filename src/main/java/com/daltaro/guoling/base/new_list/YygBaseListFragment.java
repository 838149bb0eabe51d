/*
 * List fragment base that, after the parent's setup, fits the inherited refresh layout with a
 * classic header and footer. It also turns on auto load-more and sets the list background, the
 * YygLoad prompts and a custom footer item layout.
 */
package com.daltaro.guoling.base.new_list;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.load.YygLoad;
import com.lornelio.xbase.xui.list.XXBaseListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public abstract class YygBaseListFragment extends XXBaseListFragment {

    /**
     * Returns empty extras instead of the fragment's defaults, so view-model factories receive
     * none of the extras a Fragment would normally supply.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onInitBaseComplete() {
        super.onInitBaseComplete();
//刷新,加载结构
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
//列表背景色
        setDataBackgroundColor(getResources().getColor(R.color.C6));
//加载提示语
        setLoad(new YygLoad());
//底部有加载更多
        setHasFooter(true);

    }

    @Override
    public int getItemFooterLayoutId() {
        return (R.layout.layout_custom_item_foot);
    }

}
