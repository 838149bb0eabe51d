/*
 * Callback for the factory-name suggestions of one keyword. Each reply raises pendingCount by one
 * and triggers a refresh, whatever its outcome. A code-200 reply with a non-empty list fills
 * factoryItems with a title row followed by one content row per name. Each content row carries the
 * keyword and type 1, which onHintSelected turns into searchType 1.
 */
package com.daltaro.guoling.module.hunt_list;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.bean.hunt_bean.HuntItemName;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import file.ListUtils;

import java.util.List;

class HuntNewFragment$3 extends RequestBack<ResponseData<List<HuntItemName>>> {
    final HuntHintFragment fragment;
    final String key;

    @Override
    public void onSuccess(ResponseData<List<HuntItemName>> responseData) {
        // Counted up front so an empty or non-200 reply still finishes its part of the round.
        fragment.pendingCount++;
        if (responseData.getCode() == 200 && !ListUtils.isEmpty(responseData.getContent())) {
            HuntHintData huntHintData = new HuntHintData();
            huntHintData.setItemType(1);
            huntHintData.setTitle("厂家名");
            fragment.factoryItems.add(huntHintData);
            for (int index = 0; index < responseData.getContent().size(); index++) {
                HuntHintData huntHintData2 = new HuntHintData();
                huntHintData2.setItemType(2);
                huntHintData2.setHuntKey(key);
                huntHintData2.setType(1);
                huntHintData2.setHuntMsg(responseData.getContent().get(index));
                fragment.factoryItems.add(huntHintData2);
            }
        }
        fragment.refreshList();
    }

    @Override
    public void onFailed(ERR err) {
        fragment.pendingCount++;
        // A failure adds no rows but still counts toward the three answers the merge waits for.
        fragment.refreshList();
    }

    public HuntNewFragment$3(HuntHintFragment huntHintFragment, String str) {
        this.fragment = huntHintFragment;
        this.key = str;
    }

    @Override
    public void onStart() {
    }
}
