/*
 * Sends one page of red packet records to RedPacketFragment through setRequestData, keyed by the
 * page given at construction. A code of 200 passes that page's data. Any other code passes null
 * and toasts the server message, and a network failure passes null with a fixed error text.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.mod_bean.RedPacketBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class RedPacketPageCallback extends RequestBack<ResponseData<JpfPageResult<RedPacketBean>>>
  {
    private final RedPacketFragment owner;
    private final int page;

    public RedPacketPageCallback(RedPacketFragment fragment, int page)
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
    
    public void onSuccess(ResponseData<JpfPageResult<RedPacketBean>> response)
    {
      if (response.getCode() == 200)
      {
        this.owner.setRequestData(this.page, response.getContent().getData());
        return;
      }
      this.owner.setRequestData(this.page, null);
      CmToast.showLong(this.owner.getContext(), response.getMessage());
    }
  }
