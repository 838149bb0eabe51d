/*
 * Handles the two footer buttons of the category filter screen, choosing its behaviour from the
 * mode passed at construction. Mode 0 clears the goods list's filter words and then closes the
 * category panel. Any other mode first copies the fragment's chosen label id and category name
 * into those words, then closes the panel. Both paths reach the panel through the host screen cast
 * to GoodsListActivity.
 */
package app.goods.filter2;

import android.view.View;

import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

import screen.ScreenHost;

public final class CateClickListener implements View.OnClickListener {

    public final int mode;
    public final CateScreenFragment owner;

    public CateClickListener(CateScreenFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only 0 has its own case; CateScreenFragment passes 1 for the confirm button, which falls
        // through to default.
        switch (mode) {
            case 0: {
                ScreenHost host = owner.getScreenUI();
                if (host != null) {
                    GoodsListActivity activity = (GoodsListActivity) host;
                    activity.fragmentController.getWords().reset();
                    activity.fragmentController.showCategory(false, null, true);
                }
            }
            break;

            default: {
                CateScreenFragment fragment = owner;
                GoodsWords words = fragment.getWords();
                if (words != null) {
                    words.newCategoryLabelId = fragment.labelId;
                    words.cateName = fragment.cateName;
                }

                ScreenHost host = fragment.getScreenUI();
                if (host != null) {
                    GoodsListActivity activity = (GoodsListActivity) host;
                    activity.fragmentController.showCategory(false, null, true);
                }
            }
            break;
        }
    }
}
