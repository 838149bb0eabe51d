package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

/**
 * Routes one page of recharge records back to RechargeMeansFragment through setRequestData.
 */
class RechargePageCallback extends RequestBack<ResponseData<JpfPageResult<NewMeans>>>
  {
    private final RechargeMeansFragment owner;
    private final int page;

    public RechargePageCallback(RechargeMeansFragment fragment, int page)
    {
      this.owner = fragment;
      this.page = page;
    }
    
    public void onFailed(ERR err)
    {
      this.owner.setRequestData(this.page, null);
      CmToast.showLong(this.owner.getContext(), "网络错误,请检查网络是否通畅");
    }
    
    public void onStart() {}
    
    public void onSuccess(ResponseData<JpfPageResult<NewMeans>> response)
    {
      // A code of 200 hands over the page's data; another code hands over null and toasts the
      // server's message.
      if (response.getCode() == 200)
      {
        this.owner.setRequestData(this.page, response.getContent().getData());
        return;
      }
      this.owner.setRequestData(this.page, null);
      CmToast.showLong(this.owner.getContext(), response.getMessage());
    }
  }
