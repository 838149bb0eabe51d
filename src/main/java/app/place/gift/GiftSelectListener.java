/*
 * Debounced row click that opens a SureGiftPop for this row's gift, with argument 2. It registers
 * a GiftChangeCallback so that changes reported by the popup refresh this row's text through the
 * adapter and holder kept here.
 */
package app.place.gift;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.place_bean.PlaceGift;
import com.daltaro.guoling.module.place.pop.SureGiftPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.adapter.CommonItemAdapter;

public final class GiftSelectListener extends DebouncedClickListener {

  /**
   * The adapter, gift and holder are kept so the callback can reach the row after the popup
   * closes.
   */
  public final CommonItemAdapter helper;
  public final PlaceGift gift;
  public final BaseViewHolder holder;

  public GiftSelectListener(CommonItemAdapter helper, PlaceGift gift,
      BaseViewHolder holder) {
    this.helper = helper;
    this.gift = gift;
    this.holder = holder;
  }

  @Override
  public final void onNoDoubleClick(View v) {
    BaseXPopup pop;
    var cx = helper.getContext();
    (pop = new SureGiftPop(cx, 2, gift)).setOnViewChangeListener(
        new GiftChangeCallback(GiftSelectListener.this));
    pop.show();
  }
}
