/*
 * Handles a row tap in a LevelPop. It marks the tapped level's name as selected in the pop's
 * adapter and redraws the list. It then reports code 100 with the level and its position to the
 * pop's listener, and hides the pop.
 */
package app.popup.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.main.page_afront.pop.LevelPop;

public final class LevelPopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LevelPop pop;

    public LevelPopItemClickListener(LevelPop levelPop) {
        pop = levelPop;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pop.adapter.selected = ((UserLevelBean) pop.levels.get(position)).name;
        pop.adapter.notifyDataSetChanged();
        pop.getListener().onCallback(100, pop.levels.get(position), position);
        pop.hide();
    }
}
