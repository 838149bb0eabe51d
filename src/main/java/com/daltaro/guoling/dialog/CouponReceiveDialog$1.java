/*
 * Callback for a request whose reply is a ResponseData<String>. onSuccess splits on code 200
 * versus any other code, onFailed covers a request that did not complete, and onStart does
 * nothing.
 */
package com.daltaro.guoling.dialog;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class CouponReceiveDialog$1 extends RequestBack<ResponseData<String>> {

   BaseClickDialog dialog;

   public CouponReceiveDialog$1(BaseClickDialog dialog) {}

   @Override
   public void onFailed(ERR err) {
      int type = BaseClickDialog.defaultType;
      throw null;
   }

   @Override
   public void onStart() {}

   @Override
   public void onSuccess(ResponseData<String> data) {
      if(data.getCode() == 200) {
         int type = BaseClickDialog.defaultType;
         throw null;
      }
      int type = BaseClickDialog.defaultType;
      throw null;
   }
}
