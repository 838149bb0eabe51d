/*
 * Handles the reply to the franchise advertisement request and turns it into the entries of the
 * join page's top view. The reply maps section keys to HomeUnit groups. Each of the three fixed
 * sections becomes one JoinLiatAll with its own icon and caption, but only when JoinActivity's
 * filters find banner or list items in it. The built list replaces activity.joinLists and is
 * handed to topView, and every outcome ends with JoinActivity.finishLoading so the loading view
 * and refresh states are cleared.
 */
package com.daltaro.guoling.module.Join;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.mod_bean.JoinLiatAll;
import com.daltaro.guoling.module.Join.view.JoinTopView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import file.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A new instance is created for each ad request, both from onCreateUI and from pull-to-refresh,
 * and reports to the activity it was given.
 */
class JoinActivity$5 extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {
    final JoinActivity activity;

    public JoinActivity$5(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(ERR err) {
        // A transport failure leaves the previous joinLists and top view as they were and only
        // stops the loading indicators.
        JoinActivity.finishLoading(this.activity);
    }

    @Override
    public void onSuccess(ResponseData<HashMap<String, HomeUnit>> response) {
        if (response.getCode() == 200) {
            List<HomeUnit> brandList = response.getContent().get("franchiseBrand").getSubTopic();
            List<HomeUnit> selectionList = response.getContent().get("franchiseSelection").getSubTopic();
            List<HomeUnit> recommendList = response.getContent().get("franchiseRecommend").getSubTopic();
            JoinTopView topView = this.activity.topView;
            // Building a fresh list each time means a refresh replaces the earlier sections
            // instead of appending to them.
            this.activity.joinLists = new ArrayList();
            // A section is kept when its group is non-empty and at least one unit's position
            // contains Banner or List and brings items. For example, a group whose only unit has
            // position topBanner with two items yields one entry. The add order here (selection,
            // then brand, then recommend) fixes the display order whatever order the map holds.
            if (!ListUtils.isEmpty(selectionList) && (!ListUtils.isEmpty(JoinActivity.filterBanners(selectionList)) || !ListUtils.isEmpty(JoinActivity.filterListItems(selectionList)))) {
                JoinLiatAll selectionAll = new JoinLiatAll(selectionList);
                selectionAll.img = R.drawable.icon_add_join;
                selectionAll.name = "加盟专区";
                this.activity.joinLists.add(selectionAll);
            }

            if (!ListUtils.isEmpty(brandList) && (!ListUtils.isEmpty(JoinActivity.filterBanners(brandList)) || !ListUtils.isEmpty(JoinActivity.filterListItems(brandList)))) {
                JoinLiatAll brandAll = new JoinLiatAll(brandList);
                brandAll.img = R.drawable.icon_add_join2;
                brandAll.name = "加盟专属";
                this.activity.joinLists.add(brandAll);
            }

            if (!ListUtils.isEmpty(recommendList) && (!ListUtils.isEmpty(JoinActivity.filterBanners(recommendList)) || !ListUtils.isEmpty(JoinActivity.filterListItems(recommendList)))) {
                JoinLiatAll recommendAll = new JoinLiatAll(recommendList);
                recommendAll.img = R.drawable.icon_add_join3;
                recommendAll.name = "店铺热销";
                this.activity.joinLists.add(recommendAll);
            }

            topView.setData(this.activity.joinLists);
        } else {
            // A non-200 code shows the server message and leaves joinLists and the top view
            // untouched.
            CmToast.showLong(this.activity, response.getMessage());
        }

        JoinActivity.finishLoading(this.activity);
    }

    @Override
    public void onStart() {
    }
}
