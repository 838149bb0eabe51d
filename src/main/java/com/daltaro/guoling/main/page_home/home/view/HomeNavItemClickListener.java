/*
 * Switches the home page between navigation tabs, each backed by the fragment at the same
 * position. A tab whose name equals one fixed label opens a web page instead of a fragment.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.HomeNav;
import com.daltaro.guoling.web.CommonWebActivity;

final public class HomeNavItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeStateTopView stateTopView;

    public HomeNavItemClickListener(HomeStateTopView stateTopView) {
        this.stateTopView = stateTopView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        HomeStateTopView topView = this.stateTopView;
        String name = ((HomeNav) topView.items.get(pos)).name;
        // Only the name is compared, so that label opens the web page wherever it sits in the
        // list, and the check flags stay unchanged.
        if (!name.equals("积分商城")) {
            try {
                for (int i = 0; i < topView.items.size(); i++) {
                    ((HomeNav) topView.items.get(i)).check = false;
                }

                ((HomeNav) topView.items.get(pos)).check = true;
                topView.adapter.notifyDataSetChanged();
                // The listener receives code 100 and the fragment at the tapped position, after
                // the tabs are repainted.
                this.stateTopView.getListener().onCallback(100, topView.fragments.get(pos));
            } catch (Exception e) {
                LogUtils.e(e);
            }

            // This runs even if the block above threw, because it sits outside the try; the
            // fragment at pos is shown with the position as text, for example "3".
            topView.showFragment((Fragment) topView.fragments.get(pos), pos + "");
        } else {
            String url = "https://appweb.mall.example/#/pointsMall";
            CommonWebActivity.openUrl(topView.getContext(), url);
        }

    }
}
