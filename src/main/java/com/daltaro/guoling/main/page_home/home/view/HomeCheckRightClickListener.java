/*
 * Marks the right half as selected, in the opposite way to the left-side handler: the right text
 * gets C1 on C7 and the left text C7 on transparent. The host's listener is then called with code
 * 101.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeCheckRightClickListener extends DebouncedClickListener {
   public final HomeCheckView checkView;

    public HomeCheckRightClickListener(HomeCheckView view) {
        this.checkView = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        checkView.leftText.setTextColor(checkView.getContext().getColor(R.color.C7));
        checkView.leftText.setBackgroundColor(checkView.getContext().getColor(R.color.transparent));
        checkView.rightText.setTextColor(checkView.getContext().getColor(R.color.C1));
        checkView.rightText.setBackgroundColor(checkView.getContext().getColor(R.color.C7));
        checkView.getListener().onCallback(101);
    }
}
