/*
 * Callback for a request tied to one clicked CouponItem, whose reply is a ResponseData<String>.
 * The constructor keeps that item so the handlers can update it.
 */
package com.daltaro.guoling.dialog;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class CouponReceiveDialog$CouponAdapter$CouponViewHolder$1 extends RequestBack<ResponseData<String>> {

   final CouponItem val$clickCouponItem;
   BaseRecyclerHolderDialog viewHolder;

   public CouponReceiveDialog$CouponAdapter$CouponViewHolder$1(BaseRecyclerHolderDialog viewHolder, CouponItem clickCouponItem) {
      this.val$clickCouponItem = clickCouponItem;
   }

   @Override
   public void onFailed(ERR err) {
      this.val$clickCouponItem.setStatus(0);
      throw null;
   }

   @Override
   public void onStart() {}

   @Override
   public void onSuccess(ResponseData<String> data) {
      if(data.getCode() == 200) {
         int type = BaseRecyclerHolderDialog.defaultType;
         throw null;
      }
      // Both a failed request and a non-200 reply set the clicked coupon's status to 0; only the
      // code 200 path leaves the status untouched.
      this.val$clickCouponItem.setStatus(0);
      throw null;
   }
}
