/*
 * Delivers one page of member points records to MemberPointsListFragment. A code of 200 passes
 * that page's data list. Any other code, or a network failure, passes null for the page and shows
 * a toast with the server message or a network-error text. The stored page number ties each result
 * to the page that was requested.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class PointsRequestCallback extends RequestBack<ResponseData<JpfPageResult<NewMeans>>>
  {
    private final MemberPointsListFragment owner;
    private final int page;

    public PointsRequestCallback(MemberPointsListFragment fragment, int page)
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
      if (response.getCode() == 200)
      {
        this.owner.setRequestData(this.page, response.getContent().getData());
        return;
      }
      this.owner.setRequestData(this.page, null);
      CmToast.showLong(this.owner.getContext(), response.getMessage());
    }
  }
