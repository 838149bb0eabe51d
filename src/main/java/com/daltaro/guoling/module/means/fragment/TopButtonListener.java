/*
 * Handles BalanceFragment's two header buttons, chosen by index. Index 0 opens CashActivity with
 * the fragment's current balance, but only once a balance has been loaded; any other index opens
 * the common list in mode 3.
 */
package com.daltaro.guoling.module.means.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.module.means.other.CashActivity;
import com.daltaro.guoling.ui.activits.CommonListActivity;

public final class TopButtonListener
  implements View.OnClickListener
{
  public final int index;
  public final BalanceFragment owner;
  
  public TopButtonListener(BalanceFragment fragment, int index)
  {
    this.index = index;
    this.owner = fragment;
  }
  
  public final void onClick(View view)
  {
    BalanceFragment fragment = this.owner;
    switch (this.index)
    {
    case 0:
      // The balance stays -1 until initData reads one, so taps before then do nothing, while a
      // loaded 0.0 still passes.
      if (fragment.balance > -1.0D)
      {
        Context context = fragment.getContext();
        double balance = fragment.balance;
        int i = CashActivity.DEFAULT_STATE;

        Intent intent = new Intent(context, CashActivity.class);
        // The balance is sent as a double extra under "balance".
        intent.putExtra("balance", balance);
        context.startActivity(intent);
      }
      return;
    default:
      // BalanceFragment's index 1, the withdrawal records button, lands here.
      CommonListActivity.startList(fragment.getContext(), 3, true);
      return;
    }
  }
}
