/*
 * Footer view whose rule text opens a CoushopMsgPop listing the coupon shop explanations. The list
 * stored by setMsg is read only when the text is clicked, so setMsg has to be called before a
 * click for anything to be shown.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.coupon.CouponShopMsg;
import com.daltaro.guoling.main.page_min.coupon_shop.pop.CoushopMsgPop;

import java.util.List;

public class CoushopListButView extends BaseXViewGroup {

    public TextView ruleText;
    public List messages;

    public CoushopListButView(Context context) {
        super(context);
    }

    public CoushopListButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoushopListButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cou_shop_but;
    }

    @Override
    public void iniView() {
        super.iniView();
        ruleText = findViewById(R.id.cshop_guize);
    }

    /**
     * Keeps the reference as given, so the popup reads whatever the list holds at click time.
     */
    public void setMsg(List<CouponShopMsg> messages) {
        this.messages = messages;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The list is wrapped in an Object array so that it becomes objects[0] in the popup's
        // iniCreateData.
        ruleText.setOnClickListener(view -> {
            //规则按钮点击事件
            new CoushopMsgPop(getContext(), 0, new Object[]{messages}).show();
        });
    }
}
