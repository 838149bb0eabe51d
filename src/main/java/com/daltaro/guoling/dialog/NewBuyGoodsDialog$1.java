/*
 * Handles the reply to NewBuyGoodsDialog's add-to-cart request. On code 200 it toasts success,
 * posts the same event 332133 that BuyLadderGoodsDialog$1 uses, marks the source list item as in
 * cart and hides the dialog. A failed request or any other code only shows a toast.
 */
package com.daltaro.guoling.dialog;

import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.module.activits.fragment.ActivitGoodsViewHolder;
import com.daltaro.guoling.module.activits.fragment.PromotionGoodsViewHolder;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class NewBuyGoodsDialog$1 extends RequestBack<ResponseData<String>> {

   final NewBuyGoodsDialog dialog;

   public NewBuyGoodsDialog$1(NewBuyGoodsDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onFailed(ERR err) {
      CmToast.showLong(this.dialog.context, "加入购物车失败,请检查网络是否通畅");
   }

   @Override
   public void onStart() {}

   @Override
   public void onSuccess(ResponseData<String> data) {
      if(data.getCode() == 200) {
         CmToast.showLong(this.dialog.context, "添加成功");
         MyEvent.sendEvent(332133);
         MultiTargetCallback callback = this.dialog.source;
         // source is null when the dialog was built with the two-argument constructor, and then no
         // list item is updated.
         if(callback != null) {
            // classId 6 means the target is an ActivitGoodsViewHolder; every other id is cast to
            // PromotionGoodsViewHolder, so a target of a different type throws ClassCastException
            // here.
            switch(callback.classId) {
            case 6:
               ActivitGoodsViewHolder activitHolder = (ActivitGoodsViewHolder)callback.target;
               activitHolder.goods.setIsInCart(1);
               // Setting the flag alone does not redraw the row; the owning list is told its data
               // changed.
               activitHolder.fragment.notifyDataSetChanged();
               break;
            default:
               PromotionGoodsViewHolder promotionHolder = (PromotionGoodsViewHolder)callback.target;
               promotionHolder.goods.setIsInCart(1);
               promotionHolder.owner.notifyDataSetChanged();
            }
         }

         this.dialog.hide();
      } else {
         CmToast.showLong(this.dialog.context, data.getMessage());
      }

   }
}
