/*
 * Opens the assets screen when a cell in the fragment's assets grid is tapped, mapping the tapped
 * item's menuName to a fixed launch argument for MeansActivity.
 */
package com.daltaro.guoling.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.AssetsItem;
import com.daltaro.guoling.module.means.MeansActivity;

public final class AssetsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public AssetsItemClickListener(final MinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The label is read from the adapter held by the fragment, not from the adapter parameter,
        // so position must index that same data list.
        String menuName = ((AssetsItem) this.fragment.zichanView.getZcAdapter().getData().get(position)).menuName;
        switch (menuName) {
            case "余额":
                MeansActivity.launch(this.fragment.getContext(), 0);
                break;
            case "优惠券":
                MeansActivity.launch(this.fragment.getContext(), 8);
                break;
            case "积分":
                MeansActivity.launch(this.fragment.getContext(), 2);
                break;
            case "红包":
                MeansActivity.launch(this.fragment.getContext(), 5);
                break;
            // Labels other than the four listed are ignored, so renaming a cell means updating its
            // case here.
            default:
                break;
        }

    }
}
