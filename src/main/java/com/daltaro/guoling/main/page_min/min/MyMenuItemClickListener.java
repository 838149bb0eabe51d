/*
 * Handles taps in the centre menu grid. The tapped MenuItem's menuName, read from centerView's
 * adapter, chooses the screen to open. Four labels start an activity class through
 * EditTextUtil.startActivity. The list, asset, points-order and qualification entries use their
 * own starters with fixed arguments.
 */
package com.daltaro.guoling.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.main.page_home.study_pay.StudyActivity;
import com.daltaro.guoling.main.page_min.demand.DemandListActivity;
import com.daltaro.guoling.main.page_min.information.InformationActivity;
import com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity;
import com.daltaro.guoling.main.page_min.qual.QualActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.daltaro.guoling.web.CommonWebActivity;

import file.ListUtils;
import log.ToastUtils;
import util.EditTextUtil;

public final class MyMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public MyMenuItemClickListener(final MinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String menuName = ((MenuItem) this.fragment.centerView.getMyAdapter().getData().get(position)).menuName;
        switch (menuName) {
            case "发票信息":
                EditTextUtil.startActivity(this.fragment.getContext(), InvoiceEditActivity.class);
                break;
            case "药学习":
                EditTextUtil.startActivity(this.fragment.getContext(), StudyActivity.class);
                break;
            case "商品资料":
                EditTextUtil.startActivity(this.fragment.getContext(), InformationActivity.class);
                break;
            case "常购清单":
                // Both list entries open CommonListActivity and differ only in the second
                // argument: 1 for "常购清单" and 2 for "我的收藏".
                CommonListActivity.startList(this.fragment.getContext(), 1, true);
                break;
            case "我的收藏":
                CommonListActivity.startList(this.fragment.getContext(), 2, true);
                break;
            case "我的求购":
                EditTextUtil.startActivity(this.fragment.getContext(), DemandListActivity.class);
                break;
            case "我的资产":
                // Uses the same launch argument 0 as the "余额" cell in AssetsItemClickListener.
                MeansActivity.launch(this.fragment.getContext(), 0);
                break;
            case "积分订单":
                // The page title passed here is the same text as the menu label.
                CommonWebActivity.openUrlWithTitle(this.fragment.getContext(), "积分订单", "https://appweb.shop.example/#/PointsOrder");
                break;
            case "我的资质":
                // QualActivity is started with the stored user's licence list, so while that list
                // is empty the screen is not opened and a toast asks the user to wait instead.
                if (ListUtils.isEmpty(UserStore.getUser().licence)) {
                    ToastUtils.show("数据加载中,请稍后");
                } else {
                    QualActivity.start(this.fragment.getContext(), UserStore.getUser().licence);
                }
                break;
            // Unknown labels do nothing, so renaming a menu item requires changing the matching
            // case here.
            default:
                break;
        }

    }
}
