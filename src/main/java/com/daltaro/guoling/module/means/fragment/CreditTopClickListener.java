/*
 * Handles clicks on CreditFragment's two header links, with the action chosen by the type given at
 * construction. Type 0 opens the common list screen. Any other type reads the fragment's debtList
 * when the click happens, so a list loaded after the listener was created is still seen.
 */
package com.daltaro.guoling.module.means.fragment;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.dialog.PeriodDialog;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

public final class CreditTopClickListener implements View.OnClickListener {
    public final int type;
    public final CreditFragment fragment;

    public CreditTopClickListener(CreditFragment creditFragment, int i) {
        this.type = i;
        this.fragment = creditFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> CommonListActivity.startList(fragment.getContext(), 4, false);
            default -> {
                CreditFragment creditFragment = fragment;
                // A null or empty debt list shows a short toast and opens no dialog.
                if (creditFragment.debtList == null || creditFragment.debtList.size() <= 0) {
                    CmToast.showShort(creditFragment.getContext(), "暂无需还款");
                } else {
                    PeriodDialog periodDialog = new PeriodDialog(creditFragment.getActivity(), R.style.dialog_common_down);
                    List debtList = creditFragment.debtList;
                    // The dialog is given the hosting activity and the debt list before show is
                    // called.
                    periodDialog.activity = creditFragment.getActivity();
                    periodDialog.coupons = debtList;
                    periodDialog.show();
                }
            }
        }
    }
}
