/*
 * Handles debounced clicks on the goods list's two toolbar buttons. Type 0 shows the shortcut menu
 * stored on the activity. Any other type opens HuntNewActivity with a type extra of 1 and waits
 * for its result, which GoodsListActivity.onActivityResult turns into new search words.
 */
package com.daltaro.guoling.main.page_home.goods_list;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsTopClickListener extends DebouncedClickListener {

    public final GoodsListActivity activity;

    public final int type;

    public GoodsTopClickListener(GoodsListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                // The menu is built on the first click and kept on the activity for reuse.
                if (activity.filterDialog == null) {
                    activity.filterDialog = new ShortcutMenu(activity);
                }
                activity.filterDialog.showMenu();
                break;

            default:
                int defaultType = HuntNewActivity.DEFAULT_TYPE;
                Intent intent = new Intent(activity, HuntNewActivity.class);
                intent.putExtra("type", 1);
                // Request code 122 is the one GoodsListActivity.onActivityResult checks for.
                activity.startActivityForResult(intent, 122);
                break;
        }

    }
}
