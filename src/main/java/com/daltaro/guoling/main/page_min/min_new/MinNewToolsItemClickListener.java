/*
 * Routes a tap on the fragment's tools grid to a screen chosen by the tapped MenuItem's menuName.
 * Depending on the name it opens an activity directly, a CommonListActivity list, a
 * CommonWebActivity page, a link through AppUtils.openLinkByType, or MeansActivity. A name not
 * listed here does nothing. Only 我的资质 checks state first, using the licence list kept in
 * UserStore.
 */
package com.daltaro.guoling.main.page_min.min_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.main.page_min.chongz_order.ChongzOrderActivity;
import com.daltaro.guoling.main.page_min.demand.DemandListActivity;
import com.daltaro.guoling.main.page_min.feed.NewFeedbackActivity;
import com.daltaro.guoling.main.page_min.qiye_img.QyDelActivity;
import com.daltaro.guoling.main.page_min.qual.QualActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.daltaro.guoling.web.CommonWebActivity;

import app.util2.AppUtils;
import file.ListUtils;
import log.ToastUtils;
import util.EditTextUtil;

public final class MinNewToolsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinNewFragment fragment;

    public MinNewToolsItemClickListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from toolsView's adapter at the tapped position, so position must be
        // valid for that adapter's data.
        MenuItem item = (MenuItem) fragment.toolsView.getToolsAdapter().getData().get(position);
        switch (item.menuName) {
            // Names with no case of their own land here and are ignored.
            default:

                break;
            case "我的资产":
                // Index 0 is the same value the asset grid listener passes for 余额.
                MeansActivity.launch(fragment.getContext(), 0);
                break;
            case "我的求购":
                //求购
                EditTextUtil.startActivity(fragment.getContext(), DemandListActivity.class);
                break;
            case "中奖记录":
                // Link type 5 with a path; 券包订单 below uses the same type with a different path.
                AppUtils.openLinkByType(fragment.getContext(), 5, "/giftRecords");
                break;
            case "意见反馈":
                //反馈
                EditTextUtil.startActivity(fragment.getContext(), NewFeedbackActivity.class);
                break;
            case "充值订单":
                //充值订单
                EditTextUtil.startActivity(fragment.getContext(), ChongzOrderActivity.class);
                break;
            case "企业资质":
                EditTextUtil.startActivity(fragment.getContext(), QyDelActivity.class);
                break;
            case "账期订单":
                //账期订单
                CommonListActivity.startList(fragment.getContext(), 4, false);
                break;
            case "数据统计":
                CommonWebActivity.openUrlWithTitle(fragment.getContext(), "数据统计", " http://data.report.example/#/");
                break;
            case "积分商城":
                //积分商城
                CommonWebActivity.openUrlWithTitle(fragment.getContext(), "积分商城", "https://web.shop.example/#/pointsMall");
                break;
            case "售后订单":
                CommonWebActivity.openUrl(fragment.getContext(), "https://web.shop.example/#/shorderList");
                break;
            case "我的资质":
                //资质
                 if (ListUtils.isEmpty(UserStore.getUser().licence)) {
                    // Reached when the licence list is empty: a please-wait toast is shown and the
                    // method returns without opening anything.
                    ToastUtils.show("数据加载中,请稍后");
                    return;
                }
                // Only a non-empty licence list reaches QualActivity.start.
                QualActivity.start(fragment.getContext(), UserStore.getUser().licence);
                break;
            case "积分订单":
                //积分订单
                CommonWebActivity.openUrlWithTitle(fragment.getContext(), "积分订单", "https://web.shop.example/#/PointsOrder");
                break;
            case "券包订单":
                //券包订单
                AppUtils.openLinkByType(fragment.getContext(), 5, "/couponPackageOrder");
                break;
            case "帮助中心":
                CommonWebActivity.openUrlWithTitle(fragment.getContext(), "帮助中心", "https://web.shop.example/#/help");
                break;
        }
    }

}
