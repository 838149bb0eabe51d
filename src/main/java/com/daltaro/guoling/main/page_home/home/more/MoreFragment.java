/*
 * Shows a MoreListView filled from a GoodsWords object that arrives in the fragment arguments
 * under the key "HomeNav". Taps on item children are routed to the shared goods item actions.
 * onCreate stores the words and initView finds the list. initData hands the words to the list and
 * initListener sets a click listener on its adapter, so both of those need moreListView from
 * initView.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.common.GoodsWords;

public class MoreFragment extends BaseXFragment {
    public GoodsWords goodsWords;
    public MoreListView moreListView;

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_more_new;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments goodsWords stays null, and initData passes that null to the list.
            this.goodsWords = (GoodsWords) arguments.getSerializable("HomeNav");
        }
    }

    @Override
    public final void initView() {
        super.initView();
        this.moreListView = (MoreListView) findViewById(R.id.more_list_view);
    }

    @Override
    public final void initData() {
        super.initData();
        this.moreListView.setWordsData(this.goodsWords);
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.moreListView.getAdapter().setOnItemChildClickListener(new MoreItemChildClickListener(this));
    }
}
