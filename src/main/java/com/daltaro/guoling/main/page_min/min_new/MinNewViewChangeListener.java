/*
 * Maps view-change flags from the 我的 page to screens. 101 opens OrderMangerActivity with 0, 102
 * opens LishiActivity, and 103 and 104 open CommonListActivity lists 1 and 2. Any other flag is
 * ignored.
 */
package com.daltaro.guoling.main.page_min.min_new;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main.page_min.lishi_list.LishiActivity;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.ui.activits.CommonListActivity;

import util.EditTextUtil;

/**
 * 我的 页面 view 点击的 回调接口
 */
public final class MinNewViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final MinNewFragment fragment;

    public MinNewViewChangeListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int flag, Object... list) {
        switch (flag) {
            case 101:
                // 0 is passed here, while the order grid listener passes position + 1, so grid
                // entries never pass 0.
                OrderMangerActivity.start(fragment.getContext(), 0);
                break;
            case 102:
                EditTextUtil.startActivity(fragment.getContext(), LishiActivity.class);
                break;
            case 103:
                CommonListActivity.startList(fragment.getContext(), 1, true);
                break;
            case 104:
                CommonListActivity.startList(fragment.getContext(), 2, true);
                break;

        }
    }


}
