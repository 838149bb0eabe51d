/*
 * Routes the search view's events by code. 101 reacts to text changes by starting a round of three
 * suggestion requests, 102 goes back, and 100 submits the typed text. A submit saves the text to
 * history, refreshes the history view and passes it on as a type -1 hint, which onHintSelected
 * treats as a drug-name search.
 */
package com.daltaro.guoling.module.hunt_list;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.module.hunt_list.view.HuntFlexboxView;
import com.lornelio.xbase.ui.other.CmToast;

public final class HuntSearchCallback implements OnAppListener.OnViewChangeListener {

    public final HuntNewActivity activity;

    public HuntSearchCallback(HuntNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int what, Object... args) {
        switch (what) {
            case 101:
                //输入变化，请求提示词
                String keywords = (String) args[0];
                HuntHintFragment fragment = activity.hintFragment;
                fragment.keyword = keywords;
                // Empty input clears all four lists and hides the fragment without sending
                // requests, so no new round starts.
                if (TextUtils.isEmpty(keywords)) {
                    fragment.allItems.clear();
                    fragment.drugItems.clear();
                    fragment.factoryItems.clear();
                    fragment.keywordItems.clear();
                    fragment.adapter.setNewData(fragment.allItems);
                    fragment.getRootView().setVisibility(View.GONE);
                    break;
                }
                // Each group is cleared just before its request; the requests' tags drop answers
                // for an earlier keyword.
                fragment.drugItems.clear();
                // Three requests go out for each change; the fragment merges them when the third
                // one answers, so the count starts again here, whatever earlier answers left.
                fragment.pendingCount = 0;
                CommonApi.buildHuntHintApi(0, keywords).submit(new HuntNewFragment$2(fragment, keywords));
                fragment.factoryItems.clear();
                CommonApi.buildHuntHintApi(1, keywords).submit(new HuntNewFragment$3(fragment, keywords));
                fragment.keywordItems.clear();
                CommonApi.buildHuntHintApi(2, keywords).submit(new HuntNewFragment$4(fragment, keywords));
                break;

            case 102:
                activity.onBackPressed();
                break;

            case 100:
                String strs = activity.searchView.getEdt();
                // Only length is checked, so text made of spaces, such as "  ", is still
                // submitted; empty text shows a toast instead.
                if (strs.length() > 0) {
                    HuntHintData item = new HuntHintData();
                    // Type -1 marks free text; onHintSelected maps it to searchType 0.
                    item.setType(-1);
                    item.getHuntMsg().setName(strs);
                    HuntFlexboxView.saveHuntKey(item);
                    activity.flexboxView.refresh();
                    activity.onHintSelected(item);
                } else {
                    CmToast.showLong(activity, "请输入药品或厂家名称");
                }
                break;
        }
    }
}
