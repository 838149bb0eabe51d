/*
 * Marks the left half of a two-option toggle as selected: the left text gets C1 on a C7 background
 * and the right text C7 on transparent. Only after this restyling does the host's listener receive
 * code 100.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeCheckLeftClickListener extends DebouncedClickListener {
   public final HomeCheckView checkView;

    public HomeCheckLeftClickListener(HomeCheckView view) {
        this.checkView = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        checkView.leftText.setTextColor(checkView.getContext().getColor(R.color.C1));
        checkView.leftText.setBackgroundColor(checkView.getContext().getColor(R.color.C7));
        checkView.rightText.setTextColor(checkView.getContext().getColor(R.color.C7));
        checkView.rightText.setBackgroundColor(checkView.getContext().getColor(R.color.transparent));
        checkView.getListener().onCallback(100);
    }
}
