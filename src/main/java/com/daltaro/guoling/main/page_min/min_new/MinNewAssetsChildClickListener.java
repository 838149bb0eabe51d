/*
 * Handles taps on child views inside a MinNewFragment's asset grid. The recharge button opens
 * RechargeActivity, and a tap on an item's layout opens MeansActivity with a number chosen from
 * that item's menuName.
 */
package com.daltaro.guoling.main.page_min.min_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.AssetsItem;
import com.daltaro.guoling.main.page_min.recharge.RechargeActivity;
import com.daltaro.guoling.module.means.MeansActivity;

import util.EditTextUtil;

public final class MinNewAssetsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MinNewFragment fragment;

    public MinNewAssetsChildClickListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.minn_zc_cz) {
            //充值中心界面
            EditTextUtil.startActivity(fragment.getContext(), RechargeActivity.class);
        } else if (id == R.id.minn_zc_lyout) {
            // The item is read from the topView adapter at the tapped position, so position must
            // index that adapter's data.
            AssetsItem info = (AssetsItem) fragment.topView.getZcAdapter().getData().get(position);
            // 余额 passes 0, 积分 2, 优惠券 8 and 红包 5; any other name opens nothing.
            switch (info.menuName) {
                case "余额":
                    MeansActivity.launch(fragment.getContext(), 0);
                    break;
                case "积分":
                    MeansActivity.launch(fragment.getContext(), 2);
                    break;
                case "优惠券":
                    MeansActivity.launch(fragment.getContext(), 8);
                    break;
                case "红包":
                    MeansActivity.launch(fragment.getContext(), 5);
                    break;
            }
        }
    }
}
