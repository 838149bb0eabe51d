/*
 * Handles the reply to a request made for BuyLadderGoodsDialog. A failed request shows a
 * network-error toast; code 200 shows a success toast, posts event 332133 and dismisses the
 * dialog; any other code shows the server message.
 */
package com.daltaro.guoling.dialog;

import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class BuyLadderGoodsDialog$1 extends RequestBack<ResponseData<String>> {

   final BuyLadderGoodsDialog dialog;

   public BuyLadderGoodsDialog$1(BuyLadderGoodsDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onFailed(ERR err) {
      CmToast.showLong(this.dialog.getContext(), "加入购物车失败,请检查网络是否通畅");
   }

   @Override
   public void onStart() {}

   @Override
   public void onSuccess(ResponseData<String> data) {
      if(data.getCode() == 200) {
         CmToast.showLong(this.dialog.getContext(), "添加成功");
         MyEvent.sendEvent(332133);
         // The dialog is dismissed only on code 200, so after a rejected reply it stays open for
         // another attempt.
         this.dialog.dismiss();
      } else {
         CmToast.showLong(this.dialog.getContext(), data.getMessage());
      }

   }
}
