/*
 * Updates RedPacketFragment's header with the red packet amount from an assets response. It does
 * not check the response code: any response with content sets the text, while failures and empty
 * responses leave the header unchanged without a toast.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class RedPacketAssetCallback extends RequestBack<ResponseData<AssetsBean>>
  {
    private final RedPacketFragment owner;

    public RedPacketAssetCallback(RedPacketFragment fragment)
    {
      this.owner = fragment;
    }
    
    public void onFailed(ERR err) {}
    
    public void onStart() {}
    
    public void onSuccess(ResponseData<AssetsBean> response) {
      if (response == null || response.getContent() == null) {
        return;
      }
      // Concatenating with "" turns the hongbao value into a string for PriceFormatter.
      this.owner.topNumView.setText(PriceFormatter.format("" + response.getContent().hongbao));
    }
  }
