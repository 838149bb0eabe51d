/*
 * Popup that lists coupon shop explanation tips as a numbered text block and closes when its clear
 * button is tapped. The message list arrives as the first creation argument through iniCreateData.
 * When that list is missing or empty, iniCreateData shows a toast and hides the popup. initView
 * then joins each tip into the text view.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.pop;

import file.ListUtils;
import log.ToastUtils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.coupon.CouponShopMsg;

import java.util.ArrayList;
import java.util.List;

public class CoushopMsgPop extends BaseXPopup {

    public TextView msgText;
    public ImageView clearButton;
    public List messages;

    @Override
    public void initView() {
        super.initView();
        msgText = findViewById(R.id.pop_csm_msg);
        clearButton = findViewById(R.id.pop_csm_clear);

        // Builds lines like "1、first\n2、second\n" from each CouponShopMsg tip, numbering from 1; a
        // null list or an element of another type throws and hides the popup instead.
        String result = "";
        try {
            for (int i = 0; i < messages.size(); i++) {
                result += (i + 1) + "、" + ((CouponShopMsg) messages.get(i)).tips + "\n";
            }
            msgText.setText(result);
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try {
            // A missing argument or a value that is not a List falls back to an empty list, which
            // the emptiness check below then reports.
            messages = (List) objects[0];
        } catch (Exception e) {
            messages = new ArrayList();
        }

        if (ListUtils.isEmpty(messages)) {
            ToastUtils.show("暂无说明");
            hide();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        clearButton.setOnClickListener(view -> {
            hide();
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.pop_coushop_msg;
    }

    public CoushopMsgPop(Context context, int flag, Object[] args) {
        super(context, flag, args);
    }
}
