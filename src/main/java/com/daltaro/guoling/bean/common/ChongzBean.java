/*
 * Holds one recharge record's public fields and builds display text from the names in
 * recharge_prize.
 */
package com.daltaro.guoling.bean.common;

import android.text.TextUtils;

import com.daltaro.guoling.tools.CommonUtils;
import com.google.android.exoplayer2.StringConcat;

import file.ListUtils;

import java.util.List;

public class ChongzBean {

    public String total_amount;
    public String order_number;
    public String create_time;
    public List<ChongzMsg> recharge_prize;
    public int pay_status;

    /**
     * Returns "" when ListUtils reports recharge_prize empty. Otherwise, each entry with a
     * non-empty name is passed to StringConcat together with the running text and a full-width
     * comma. A non-empty result then has its last character removed by CommonUtils.removeLastChar.
     */
    public String getCozMsg() {
        if (ListUtils.isEmpty(recharge_prize)) {
            return "";
        }
        String listMsg = "";
        for (int i = 0; i < recharge_prize.size(); i++) {
            if (!TextUtils.isEmpty(recharge_prize.get(i).name)) {
                listMsg = StringConcat.q(StringConcat.s(listMsg), recharge_prize.get(i).name, "，");
            }
        }
        if (!TextUtils.isEmpty(listMsg)) {
            listMsg = CommonUtils.removeLastChar(listMsg);
        }
        return listMsg;
    }

}
