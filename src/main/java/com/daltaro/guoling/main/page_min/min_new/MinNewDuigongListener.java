/*
 * Fills two parts of a MinNewFragment when a result arrives with flag 1001: three counters in
 * orderView from a MinnData, and the bank account panel in duigongView. Every other flag is
 * ignored.
 */
package com.daltaro.guoling.main.page_min.min_new;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.min_bean.MinnData;
import com.daltaro.guoling.bean.min_bean.MinnDuigong;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_min.min_new.view.MinnDuigongView;
import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;

public final class MinNewDuigongListener implements OnAppListener.OnHttpListener {

    public final MinNewFragment fragment;

    public MinNewDuigongListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int flag, Object... list) {
        if (flag == 1001) {
            MinnData data = (MinnData) list[0];
            MinnOrderView orderView = fragment.orderView;
            // Each count is turned into a String before setText, so TextView shows it as text and
            // does not treat the number as a resource id.
            orderView.jlNumText.setText("" + data.view_log_count);
            orderView.cgNumText.setText("" + data.normal_buy_count);
            orderView.scNumText.setText("" + data.favorites_count);
            //银行对公
            MinnDuigongView duigongView = fragment.duigongView;
            MinnDuigong bankInfo = data.bank_info;
            // The panel shows only when bank_info is non-null and its bank_account is non-empty.
            // Otherwise it is set to GONE and takes no space.
            if (bankInfo != null && !TextUtils.isEmpty(bankInfo.bank_account)) {
                duigongView.setVisibility(View.VISIBLE);
                duigongView.dwmText.setText(data.bank_info.name);
                duigongView.khhText.setText(data.bank_info.bank_name);
                duigongView.khhhText.setText(data.bank_info.bank_account);
                // The copy view gets flag 22 together with the whole MinnData object.
                duigongView.khhhFzText.setOnClickListener(new ActionClickListener(duigongView, 22, data));
            } else {
                duigongView.setVisibility(View.GONE);
            }
        }
    }

}
