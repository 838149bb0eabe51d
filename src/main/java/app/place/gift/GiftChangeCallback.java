/*
 * Runs when the gift popup reports a change. It rewrites the row's gift-state text from the gift's
 * gift field and refreshes the whole adapter.
 */
package app.place.gift;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;

import app.adapter.CommonItemAdapter;

public final class GiftChangeCallback implements OnAppListener.OnViewChangeListener {

  public final GiftSelectListener owner;

  public GiftChangeCallback(GiftSelectListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback(int type, Object... bean) {
    owner.holder.setText(R.id.re_gift_state,
        CommonItemAdapter.selectedGiftText(owner.gift.gift));
    owner.helper.notifyDataSetChanged();
  }
}
