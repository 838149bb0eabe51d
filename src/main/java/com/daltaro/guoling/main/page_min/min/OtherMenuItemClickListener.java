/*
 * Handles taps in the bottom menu grid. It matches the tapped MenuItem's menuName against fixed
 * labels to start an activity, open the help web page, or show the customer-service popup.
 */
package com.daltaro.guoling.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.main.page_min.feed.NewFeedbackActivity;
import com.daltaro.guoling.main.page_min.min.pop.MinKefuPop;
import com.daltaro.guoling.main.page_min.set.SetActivity;
import com.daltaro.guoling.main.page_min.switch_user.SwitchActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.web.CommonWebActivity;

import util.EditTextUtil;

public final class OtherMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public OtherMenuItemClickListener(final MinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The label comes from butView's adapter, so position must index that adapter's data.
        String menuName = ((MenuItem) this.fragment.butView.getQtAdapter().getData().get(position)).menuName;
        switch (menuName) {
            case "切换会员":
                EditTextUtil.startActivity(this.fragment.getContext(), SwitchActivity.class);
                break;
            case "反馈":
                EditTextUtil.startActivity(this.fragment.getContext(), NewFeedbackActivity.class);
                break;
            case "帮助中心":
                CommonWebActivity.openUrlWithTitle(this.fragment.getContext(), "帮助中心", "https://appweb.shop.example/#/help");
                break;
            case "联系客服":
                // The popup is shown only when UserStore.isUserComplete() is true; otherwise the
                // tap does nothing and shows no message. A new MinKefuPop, created with argument
                // 1, is built on every tap.
                if (UserStore.isUserComplete()) {
                    (new MinKefuPop(this.fragment.getContext(), 1)).show();
                }
                break;
            case "设置":
                EditTextUtil.startActivity(this.fragment.getContext(), SetActivity.class);
                break;
            // Any label not listed falls through without action.
            default:
                break;
        }

    }
}
