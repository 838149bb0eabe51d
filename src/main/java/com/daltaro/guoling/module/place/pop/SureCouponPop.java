/*
 * Shows a popup that lists the coupons already used, with a count line above the list.
 * iniCreateData reads the list from the first parameter and builds the adapter over it. initView
 * must run after that, because it attaches the adapter to the recycler and renders the count as
 * HTML. Tapping the clear icon hands control to a ClickAction with code 10.
 */
package com.daltaro.guoling.module.place.pop;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.google.android.exoplayer2.StringConcat;

import file.ListUtils;

import java.util.List;

import app.clickactions.ClickAction;

import app.adapter.CommonItemAdapter;

/************
 * 显示 已使用的优惠券列表
 */
public class SureCouponPop extends BaseXPopup {
    public RecyclerView couponRecycler ;
    public CommonItemAdapter couponAdapter ;
    public List couponList ;

    public ImageView clearView ;
    public TextView numView ;

    public SureCouponPop(Context context, int popupWidth, Object[] parms) {
        super(context, popupWidth, parms);
    }

    @Override
    public final void iniCreateData(Object... parms) {
        super.iniCreateData(parms);
        try{
            // If the cast fails or the parameter array is empty, couponList is not assigned and
            // the popup is hidden.
            couponList=(List) parms[0] ;
            // A null or empty list also hides the popup, yet the adapter below is still built over
            // that list.
            if (ListUtils.isEmpty(couponList)) {
                hide();
            }
        }catch (Exception e){
            hide();
        }
        couponAdapter=new CommonItemAdapter(couponList,24);
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearView.setOnClickListener(new ClickAction(this, 10));
    }



    @Override
    public final void initView() {
        super.initView();
        clearView =findViewById(R.id.psu_clear) ;

        numView =findViewById(R.id.psu_num) ;
        couponRecycler=findViewById(R.id.psu_re) ;
        couponRecycler.setAdapter(couponAdapter);
        couponRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The count falls back to 0 when couponList is null. With three coupons, the highlighted
        // middle span reads 3 between the two grey texts.
        String text = StringConcat.n("<font color='#666666'>共使用</font>",
                "<font color='#E62129'>" + (couponList == null ? 0 : couponList.size()) + "</font>",
                "<font color='#666666'>张优惠券</font> ");
        numView.setText(Html.fromHtml(text));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_sure_coupon;
    }
}
