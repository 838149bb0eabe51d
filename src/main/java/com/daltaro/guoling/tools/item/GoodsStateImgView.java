/*
 * Fills a goods item's picture area from a Goods record. It loads the main image, passes the
 * record to the discount view, and turns the overlay layouts and badges on or off from the
 * record's labels, expiry date, promotion fields and stock. iniView binds the child views first,
 * and setData can then run again and again on the same view. Cart entries are converted into a
 * Goods and then take the same path.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;

/**
 * 物品 - 其他信息图片提示
 */
public class GoodsStateImgView extends BaseXViewGroup {

    public ImageView img, detailImg, categoryImg,errorImg;
    public ConstraintLayout exchangeLayout, buyGiftLayout, specialLayout;
    public TextView exchangePrice, exchangeMsg, buyGiftMsg, specialTitle,specialMsg;
    public GoodsLeftView discountView;


    /**
     * Binds every child view by id from the layout named in getLayoutId, and setData depends on
     * these fields being set.
     */
    @Override
    public final void iniView() {
        super.iniView();
        discountView = findViewById(R.id.regmn_view_zk);
        exchangeLayout = findViewById(R.id.regmn_hg_lyout);
        exchangePrice = findViewById(R.id.regmn_hg_price);
        exchangeMsg = findViewById(R.id.regmn_hg_msg);
        buyGiftLayout = findViewById(R.id.regmn_mz_lyout);
        buyGiftMsg = findViewById(R.id.regmn_mz_msg);
        specialLayout = findViewById(R.id.regmn_tj_lyout);
        specialTitle = findViewById(R.id.regmn_tj_title);
        specialMsg = findViewById(R.id.regmn_tj_msg);
        errorImg = findViewById(R.id.regmn_img_error);
        detailImg = findViewById(R.id.regmn_xq_img);
        categoryImg = findViewById(R.id.regmn_fl_img);
        img = findViewById(R.id.regmn_img);
        GoodsTipsImgView tipsImgView = findViewById(R.id.regmn_tipimg_view);
    }

    public GoodsStateImgView(Context context) {
        super(context);
    }

    public GoodsStateImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsStateImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each check below ends in either VISIBLE or GONE, so a repeat call for another record resets
     * every overlay. Exchange needs label 17 without 4, and buy-gift needs 4 without 17, so a
     * record carrying both shows neither; both use getGiftDesc as their message. The special
     * overlay needs a non-empty pre-announcement time and a price above zero, so a price of 0 with
     * a time set stays hidden.
     */
    public void setData(Goods items) {
        ImageLoader.loadImageWithDefault(img,items.getImg());
        discountView.setData(items);

        //换购：含17且不含4
        if (items.getLabel().contains("17") && !items.getLabel().contains("4")) {
            exchangeLayout.setVisibility(VISIBLE);
            exchangePrice.setText(PriceFormatter.format(items.getGiftPrice()));
            exchangeMsg.setText(items.getGiftDesc());
        } else exchangeLayout.setVisibility(GONE);

        //买赠：含4且不含17
        if (items.getLabel().contains("4") && !items.getLabel().contains("17")) {
            buyGiftLayout.setVisibility(VISIBLE);
            buyGiftMsg.setText(items.getGiftDesc());
        } else buyGiftLayout.setVisibility(GONE);

        //判断是否有快过期的物品
        if(DateUtils.isNearExpiry(items.getExpirationDate())){
            detailImg.setVisibility(VISIBLE);
        }else detailImg.setVisibility(GONE);

        //是否有分类图片
        if(items.getLabel().contains(("43"))){
            categoryImg.setVisibility(VISIBLE);
        }else categoryImg.setVisibility(GONE);

        //有特价且有预告时间
        if (TextUtils.isEmpty(items.getPromotionPreTime()) || items.getPromotionPrice() <= 0)
        { specialLayout.setVisibility(GONE);}
        else {
            // This branch runs only with both a non-empty time and a positive price; the title is
            // fixed and the time becomes the message.
            specialLayout.setVisibility(VISIBLE);
            specialTitle.setText("特价");
            specialMsg.setText(items.getPromotionPreTime());
        }
        //售空的物品
        if (items.getQuantity() <= 0) {
            // A quantity of zero or below counts as sold out.
            errorImg.setVisibility(VISIBLE);
        } else errorImg.setVisibility(GONE);
    }

    /**
     * Converts the cart entry to Goods with JSONTools and copies its thumbnail into picture before
     * reusing setData(Goods). If the conversion returns null nothing is updated, and the views
     * keep their last state.
     */
    public void setData(CartGoods items) {
        Goods goods= JSONTools.modelAconvertoB(items,Goods.class);
        if (goods != null) {
            goods.setPicture(items.getThumbnail());
            setData(goods);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_state_img;
    }
}
