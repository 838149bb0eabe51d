/*
 * Shows a popup for choosing the gifts of one full-gift offer, titled with the offer's name.
 * iniCreateData takes the PlaceGift and its gift list, and initCreate builds the adapter over that
 * list. initCreate must run before initView and initListener, because both use giftAdapter.
 * initView must run before initListener, which sets a listener on okView. Item clicks go to
 * GiftItemClickListener, the confirm button goes to GiftConfirmClickListener, and the clear icon
 * goes to a ClickAction with code 11.
 */
package com.daltaro.guoling.module.place.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.place_bean.PlaceGift;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;

import app.clickactions.ClickAction;

import app.gift.GiftConfirmClickListener;
import app.gift.GiftItemClickListener;

/*******************
 * 选择 满赠列表
 */
public class SureGiftPop extends BaseXPopup {

    public  RecyclerView giftRecycler ;
    public  CommonItemAdapter giftAdapter ;
    public  List giftList ;
    public  PlaceGift placeGift ;

    public  ImageView clearView ;
    public  TextView titleView ;
    public  TextView  okView ;

    public SureGiftPop(Context context, int popupWidth, Object... parms) {
        super(context, popupWidth, parms);
    }

    @Override
    public final void iniCreateData(Object... parms) {
        super.iniCreateData(parms);
        try{
            // A wrong or missing parameter hides the popup, leaving placeGift null, so initView
            // leaves the title empty.
            placeGift=(PlaceGift) parms[0] ;
            giftList =placeGift.gift ;
        }catch (Exception e){
            hide();
        }
    }

    @Override
    public final void initCreate() {
        super.initCreate();
        // A null or empty gift list is replaced by a new empty list, so the adapter never receives
        // null from here.
        if(ListUtils.isEmpty(giftList)){
            giftList=new ArrayList() ;
        }
        giftAdapter=new CommonItemAdapter(giftList,28);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both gift listeners receive this popup itself, not the list or the adapter.
        giftAdapter.setOnItemClickListener(new GiftItemClickListener(this));
        okView.setOnClickListener(new GiftConfirmClickListener(this));
        clearView.setOnClickListener(new ClickAction(this, 11));
    }

    @Override
    public final void initView() {
        super.initView();
        clearView=findViewById(R.id.pop_gift_clear) ;
        titleView=findViewById(R.id.pop_gift_title) ;
        okView=findViewById(R.id.pop_gift_ok) ;
        titleView.setText(placeGift == null ? "" : placeGift.name);
        giftRecycler=findViewById(R.id.pop_gift_re) ;
        giftRecycler.setAdapter(giftAdapter);
        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_gift;
    }
}
