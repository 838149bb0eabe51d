/*
 * Request callback for the drug-name suggestions of one keyword. Every answer, success or failure,
 * adds one to the fragment's pendingCount and then asks it to refresh, so the three groups merge
 * together. A code-200 answer with names adds one title row and then one content row per name,
 * each tagged with the keyword and type 0.
 */
package com.daltaro.guoling.module.hunt_list;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.bean.hunt_bean.HuntItemName;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import file.ListUtils;

import java.util.List;

class HuntNewFragment$2 extends RequestBack<ResponseData<List<HuntItemName>>> {
    final HuntHintFragment fragment;
    final String key;

    @Override
    public void onSuccess(ResponseData<List<HuntItemName>> responseData) {
        // The answer is counted before the content check, so an empty or non-200 reply still
        // completes its share of the round.
        fragment.pendingCount++;
        if (responseData.getCode() == 200 && !ListUtils.isEmpty(responseData.getContent())) {
            HuntHintData huntHintData = new HuntHintData();
            huntHintData.setItemType(1);
            huntHintData.setTitle("药品名");
            fragment.drugItems.add(huntHintData);
            for (int index = 0; index < responseData.getContent().size(); index++) {
                HuntHintData huntHintData2 = new HuntHintData();
                huntHintData2.setItemType(2);
                huntHintData2.setHuntKey(key);
                huntHintData2.setType(0);
                huntHintData2.setHuntMsg(responseData.getContent().get(index));
                fragment.drugItems.add(huntHintData2);
            }
        }
        fragment.refreshList();
    }

    @Override
    public void onFailed(ERR err) {
        fragment.pendingCount++;
        // A failed request adds no rows but still counts, or the round would never reach three.
        fragment.refreshList();
    }

    public HuntNewFragment$2(HuntHintFragment huntHintFragment, String str) {
        this.fragment = huntHintFragment;
        this.key = str;
    }

    @Override
    public void onStart() {
    }
}
