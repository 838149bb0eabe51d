/*
 * Keeps the tab captions styled and reloads goods for the chosen category. Selecting a tab
 * enlarges and bolds its caption, stores the tab position as categoryId, resets paging and shows
 * the loading view before loadGoods, whose callback hides it again. Unselecting restores 14sp
 * regular text.
 */
package com.daltaro.guoling.module.Join;

import android.text.TextPaint;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.google.android.material.tabs.TabLayout;


public final class JoinTabListener implements TabLayout.OnTabSelectedListener {
    public final JoinActivity activity;

    public JoinTabListener(JoinActivity activity) {
        this.activity = activity;
    }

    /**
     * Tapping the already selected tab does nothing, so it triggers no reload.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
        textView.setSelected(true);
        textView.setTextSize(16);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);

        JoinActivity activity = this.activity;
        // Resetting to page zero makes the reply replace the previous category's goods instead of
        // being appended to them.
        activity.pageNo = 0;
        activity.categoryId = tab.getPosition();
        activity.loadingView.show();//选择完标签生成数据
        activity.loadGoods();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
        textView.setSelected(false);
        textView.setTextSize(14);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(false);
    }
}
