/*
 * Describes one prize tier and turns it into display text. getDes and getDes_2 build their text
 * from the prize items or from prize_points, depending on type. getTitle builds a label from
 * root_type and type.
 */
package com.daltaro.guoling.bean.rec_bean;

import android.text.TextUtils;

import com.daltaro.guoling.tools.CommonUtils;

import file.ListUtils;

import java.util.List;

public class RecListBean {
    public int type; /*1优惠券，2积分，3红包*/
    public List<RecItemBean> prize; /*type=1或3的时候*/
    public String prize_points; /*type=2的时候*/

    public boolean isClick;
    public int root_type;
    public double moneyPass;
    public double moneyStep;

    /**
     * Types 1 and 3 give the trimmed item names, one per line. Type 2 appends prize_points, and a
     * null there becomes the text "null". Any other type gives an empty string.
     */
    public String getDes() {
        String des = "";

        // Each name is followed by a newline, so the last character handed to
        // CommonUtils.removeLastChar is that trailing newline.
        if (type == 1 || type == 3) {
            if (!ListUtils.isEmpty(prize)) {
                for (int i = 0; i < prize.size(); i++) {
                    des += CommonUtils.trimTrailingZeros(prize.get(i).name) + "\n";
                }
            }
            if (!TextUtils.isEmpty(des)) {
                des = CommonUtils.removeLastChar(des);
            }
        }

        if (type == 2) {
            des += prize_points;
        }
        return des;
    }

    /**
     * Works like getDes, but each name is tagged with num and the names are joined by commas. For
     * example, names A and B with num 2 give "Ax2,Bx2,", and the trailing comma is the last
     * character passed to removeLastChar.
     */
    public String getDes_2(int num) {
        String des = "";

        if (type == 1 || type == 3) {
            if (!ListUtils.isEmpty(prize)) {
                for (int i = 0; i < prize.size(); i++) {
                    des += CommonUtils.trimTrailingZeros(prize.get(i).name) + "x" + num + ",";
                }
            }
            if (!TextUtils.isEmpty(des)) {
                des = CommonUtils.removeLastChar(des);
            }
        }

        if (type == 2) {
            des += prize_points;
        }
        return des;
    }

    /**
     * Starts with the root_type 1 prefix, then adds the label for type 1, 2 or 3. Other values add
     * nothing, so the result can be empty.
     */
    public String getTitle() {
        String toast = "";

        if (root_type == 1) {
            toast += "叠加";
        }
        if (type == 1) {
            toast += "赠送优惠券";
        }
        if (type == 2) {
            toast += "赠送积分";
        }
        if (type == 3) {
            toast += "赠送红包";
        }
        return toast;
    }
}
