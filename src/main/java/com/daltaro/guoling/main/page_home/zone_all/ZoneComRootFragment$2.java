/*
 * Fills ZoneComRootFragment's tab list from a request and selects one tab: the one whose id equals
 * titleBean.sonId, or the first when there is no match or no sonId. An empty list or a non-200
 * code leaves the tabs untouched, and the loading view is hidden either way.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;

import java.util.List;

class ZoneComRootFragment$2 extends RequestBack<ResponseData<List<ZTitleItemBean>>> {
    final ZoneComRootFragment fragment;

    public ZoneComRootFragment$2(final ZoneComRootFragment zoneComRootFragment) {
        super();
        this.fragment = zoneComRootFragment;
    }

    @Override
    public void onSuccess(final ResponseData<List<ZTitleItemBean>> content) {

            fragment.hideLoadingView();
            if (content.getCode() == 200) {
                final List<ZTitleItemBean> content2 = content.getContent();
                if (ListUtils.isEmpty(content2)) {
                    return;
                }
                fragment.tabItems = content2;
                fragment.tabAdapter.setNewData(content2);
                // This point is reached only with a non-empty list, so it always shows the recycler.
                fragment.recyclerView.setVisibility(ListUtils.isEmpty(fragment.tabItems) ? View.GONE : View.VISIBLE);
                // Example: tab ids 3, 7, 9 with sonId 7 give lastIndex 1; sonId 4 matches none and
                // keeps 0.
                int lastIndex = 0;
                if (fragment.titleBean != null && fragment.titleBean.sonId != 0) {
                    for (int in = 0; in < fragment.tabItems.size(); ++in) {
                        if ((fragment.tabItems.get(in)).id == fragment.titleBean.sonId) {
                            lastIndex = in;
                            break;
                        }
                    }
                }
                // Exactly one tab ends up checked, so any isCheck flags sent by the server are
                // overwritten.
                for (int in = 0; in < fragment.tabItems.size(); ++in) {
                    (fragment.tabItems.get(in)).isCheck = (in == lastIndex);
                }
                // The chosen item goes to ZoneComRootFragment.selectTab before the adapter refresh
                // redraws the checked state.
                ZoneComRootFragment.selectTab(fragment, (fragment.tabItems.get(lastIndex)));
                fragment.tabAdapter.notifyDataSetChanged();
            }

    }

    @Override
    public void onFailed(final ERR err) {
        fragment.hideLoadingView();
    }

    @Override
    public void onStart() {}
}
