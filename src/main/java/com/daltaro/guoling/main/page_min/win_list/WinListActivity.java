/*
 * Screen titled "中奖记录" that hosts a WinListView and starts the list's first load as soon as the
 * view is found.
 */
package com.daltaro.guoling.main.page_min.win_list;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class WinListActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initCreate(final Bundle bundle) {
        super.initCreate(bundle);
        this.setTitleText("中奖记录");
        this.isTitleVisible(true);
        this.isTopVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        ((WinListView) this.findViewById(R.id.win_list_view)).refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_win_list;
    }
}
