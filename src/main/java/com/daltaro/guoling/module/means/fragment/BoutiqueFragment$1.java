/*
 * Handles the BoutiqueFragment response. On code 200 it writes the point total into pointsView,
 * formatted with PriceFormatter.numberFormat, and then passes the use-log list to setRequestData
 * for the index given at construction. A failed request or any other code passes null for that
 * index and shows a long toast with a fixed network-error text or the server message.
 */
package com.daltaro.guoling.module.means.fragment;

import android.widget.TextView;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.Means;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class BoutiqueFragment$1 extends RequestBack<ResponseData<Means>> {
    final BoutiqueFragment fragment;
    final int index;

    public BoutiqueFragment$1(BoutiqueFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onFailed(ERR error) {
        this.fragment.setRequestData(this.index, null);
        CmToast.showLong(this.fragment.getContext(), "网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<Means> data) {
        if (data.getCode() == 200) {
            TextView textView = this.fragment.pointsView;
            double points = data.getContent().getPoints();
            textView.setText(PriceFormatter.numberFormat.format(points));
            this.fragment.setRequestData(this.index, data.getContent().getUseLogs());
            return;
        }
        this.fragment.setRequestData(this.index, null);
        CmToast.showLong(this.fragment.getContext(), data.getMessage());
    }

    @Override
    public void onStart() {
    }
}
