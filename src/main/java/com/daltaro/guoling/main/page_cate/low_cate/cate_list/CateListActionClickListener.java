/*
 * Click listener for the two toolbar buttons of CateListActivity: action 0 opens HuntNewActivity,
 * and any other value shows a ShortcutMenu. CateListActivity passes 0 for the hunt button and 1
 * for the more button.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * 右边按钮点击事件
 */
public final class CateListActionClickListener extends DebouncedClickListener {
    public final int action;
    public final CateListActivity activity;

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0:
                onHuntV2();
                break;
            default:
                new ShortcutMenu(activity).showMenu();
                break;
        }
    }

    /**
     * Sends a fresh GoodsWords with only columnType set, serialized by fastjson to a JSON string
     * under the "words" extra, alongside a "type" extra.
     */
    private void onHuntV2() {
        GoodsWords words = new GoodsWords();
        words.columnType = 9;
        Intent intent = new Intent(activity, HuntNewActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("words", JSON.toJSON(words).toString());
        activity.startActivity(intent);
    }

    public CateListActionClickListener(CateListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
