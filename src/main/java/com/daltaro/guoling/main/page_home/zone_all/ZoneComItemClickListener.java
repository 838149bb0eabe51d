/*
 * Handles taps on the quantity and cart controls of a combination item row, keyed by the tapped
 * view's id; any other id is ignored. Plus and minus change the bean's count within its minimum
 * and maximum and redraw the list. The edit control opens a number-input popup whose result goes
 * to ZoneComNumChangeListener. The confirm control shows the loading view and submits an
 * add-to-cart request with the current count.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.home_bean.ComBean;
import com.daltaro.guoling.main.page_home.zone_all.pop.XInputNumPop;
import log.ToastUtils;

public final class ZoneComItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ZoneComFragment fragment;
    public ZoneComItemClickListener(ZoneComFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ComBean bean = (ComBean) fragment.listView.getAdapter().getData().get(position);
        switch (view.getId()){
            case R.id.re_zcom_add:  //加
                // At or above the cap, the count is set back to maximum and a toast names the
                // limit. With maximum 5, a count of 4 becomes 5, while a count of 5 stays 5 and
                // shows the toast.
                if (bean.num>=bean.maximum+0){
                    bean.num=bean.maximum+0;
                    ToastUtils.show("最多购买"+bean.maximum+"份");
                }else{
                    bean.num++;
                }
                fragment.listView.getAdapter().notifyDataSetChanged();
                break;
            case R.id.re_zcom_remove:   //减
                // Mirrors the add branch: with minimum 1, a count of 3 becomes 2, while a count of
                // 1 stays 1 and shows the minimum toast.
                if (bean.num>bean.minimum+0){
                    bean.num--;
                }else{
                    bean.num=bean.minimum+0;
                    ToastUtils.show("最少购买"+bean.minimum+"份");
                }
                fragment.listView.getAdapter().notifyDataSetChanged();
                break;
            case R.id.re_zcom_edt:  //编辑
                XInputNumPop inputNumPop=new XInputNumPop(fragment.getContext(),2,new Object[]{bean.num,1.0});
                inputNumPop.setOnViewChangeListener(new ZoneComNumChangeListener(this,bean));
                inputNumPop.show();
                break;
            case R.id.re_zcom_ok:   //加入购物车
                fragment.showLoadingView();
                CommonApi.buildAddCartApi(bean.id, bean.num, 9).submit(new ZoneComFragment$2(fragment));
                break;
        }
    }
}
