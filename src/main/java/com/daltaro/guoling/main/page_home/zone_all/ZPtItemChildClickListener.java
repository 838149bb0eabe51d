/*
 * Handles taps on the minus, plus, number field and join buttons inside a row of
 * ZonePtItemFragment's list. It reads the row bean by position and works out the step. It then
 * either changes bean.num and has the fragment check it, or opens XInputNumPop, whose result comes
 * back through ZPtNumInputListener, or submits a join request with the current quantity.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.home_bean.zone.ZPtListBean;
import com.daltaro.guoling.main.page_home.zone_all.pop.XInputNumPop;

public final class ZPtItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ZonePtItemFragment fragment;

    public ZPtItemChildClickListener(ZonePtItemFragment itemFragment) {
        this.fragment = itemFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,
                                 View view, int position) {
        ZPtListBean bean = (ZPtListBean) fragment.listView.getAdapter().getData().get(position);

        double step;
        // When is_doubling is non-zero, quantity moves by minimum; with minimum 5 and num 10,
        // minus gives 5 and plus gives 15. Otherwise the step is 1.
        if (bean.is_doubling != 0) {
            //开启
            step = bean.minimum;
        } else {
            step = 1;
        }
        switch (view.getId()) {
            case R.id.re_zpt_remove:
                bean.num -= step;
                // checkBuyNum runs before the redraw, so the list shows num as it stands after the
                // fragment's check.
                fragment.checkBuyNum(bean);
                fragment.listView.getAdapter().notifyDataSetChanged();
                break;
            case R.id.re_zpt_add:
                bean.num += step;
                fragment.checkBuyNum(bean);
                fragment.listView.getAdapter().notifyDataSetChanged();
                break;
            case R.id.re_zpt_edt:
                // num and step are passed as doubles because XInputNumPop casts both arguments
                // straight to double.
                BaseXPopup inputNumPop = new XInputNumPop(fragment.getContext(), 2,
                        new Object[]{bean.num, step});
                inputNumPop.setOnViewChangeListener(new ZPtNumInputListener(this, bean));
                inputNumPop.show();
                break;
            case R.id.re_zpt_ok://立即参团
                fragment.showLoadingView();
                //参团
                CommonApi.buildJoinGroup(bean.group_purchase_goods_id, bean.num)
                        .submit(new ZonePtItemFragment$3(fragment));
                break;
        }
    }

}
