/*
 * Fills RechargeMeansFragment's header amount from a string response. On code 200 the content is
 * formatted with PriceFormatter into topNumView. Any other code toasts the server message, and a
 * failed request shows a network-error toast; in both cases the header keeps its text.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class RechargeTextCallback extends RequestBack<ResponseData<String>>
  {
    private final RechargeMeansFragment owner;

    public RechargeTextCallback(RechargeMeansFragment fragment)
    {
      this.owner = fragment;
    }
    
    public void onFailed(ERR err)
    {
      CmToast.showLong(this.owner.getContext(), "网络错误,请检查网络是否通畅");
    }
    
    public void onStart() {}
    
    public void onSuccess(ResponseData<String> response)
    {
      if (response.getCode() == 200)
      {
        this.owner.topNumView.setText(PriceFormatter.format(response.getContent()));
        return;
      }
      CmToast.showLong(this.owner.getContext(), response.getMessage());
    }
  }
