/*
 * Callback for the keyword-group suggestions of one input. Success and failure alike add one to
 * pendingCount and then call refreshList. When the reply has code 200 and a non-empty list,
 * keywordItems gets a title row and then one content row per entry. Each content row is tagged
 * with the input and type 2, so a pick sends the entry's id as customizedLabel.
 */
package com.daltaro.guoling.module.hunt_list;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.bean.hunt_bean.HuntItemName;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import file.ListUtils;

import java.util.List;

class HuntNewFragment$4 extends RequestBack<ResponseData<List<HuntItemName>>> {
    final HuntHintFragment fragment;
    final String key;

    @Override
    public void onSuccess(ResponseData<List<HuntItemName>> responseData) {
        // Counted before the content check so a reply without usable content still completes the
        // round.
        fragment.pendingCount++;
        if (responseData.getCode() == 200 && !ListUtils.isEmpty(responseData.getContent())) {
            HuntHintData huntHintData = new HuntHintData();
            huntHintData.setItemType(1);
            huntHintData.setTitle("关键词");
            fragment.keywordItems.add(huntHintData);
            for (int index = 0; index < responseData.getContent().size(); index++) {
                HuntHintData huntHintData2 = new HuntHintData();
                huntHintData2.setItemType(2);
                huntHintData2.setHuntKey(key);
                huntHintData2.setType(2);
                huntHintData2.setHuntMsg(responseData.getContent().get(index));
                fragment.keywordItems.add(huntHintData2);
            }
        }
        fragment.refreshList();
    }

    @Override
    public void onFailed(ERR err) {
        fragment.pendingCount++;
        // Failures still count, or the merge would wait forever for this group.
        fragment.refreshList();
    }

    public HuntNewFragment$4(HuntHintFragment huntHintFragment, String str) {
        this.fragment = huntHintFragment;
        this.key = str;
    }

    @Override
    public void onStart() {
    }
}
