/*
 * Makes the discount list single-select. A tapped item gets select 1 and every other item gets 0,
 * then the adapter refreshes and the view's listener receives code 100.
 */
package app.place.gift;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.place_bean.DiscInfo;
import com.daltaro.guoling.module.place.view.SureYouhuiView;

public final class DiscSelectClick implements BaseQuickAdapter.OnItemClickListener {

  public final SureYouhuiView view;

  public DiscSelectClick(SureYouhuiView view) {
    this.view = view;
  }

  @Override
  public final void onItemClick(
      BaseQuickAdapter adapter,
      View view,
      int position) {
    // The parameter named view shadows the field, so the field is read through this.
    var v = this.view;
    // Tapping the item that is already selected returns at once, so no refresh or callback fires.
    if (((DiscInfo) v.discountList.get(position)).select == 1) return;
    for (var i = 0; i < v.discountList.size(); i++) {
      ((DiscInfo) v.discountList.get(i)).select = 0;
    }
    ((DiscInfo) v.discountList.get(position)).select = 1;
    v.discountAdapter.notifyDataSetChanged();
    v.getListener().onCallback(100);
  }
}
