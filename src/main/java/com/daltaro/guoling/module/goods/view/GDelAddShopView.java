/*
 * One account row for adding a goods item to that account's cart: it shows the account name and an
 * editable quantity with minus, plus and add-to-cart buttons. setData must come after the views
 * are found, since it writes to them. It seeds the quantity with the goods minimum, and it wires
 * the buttons and a StockTextWatcher to listener classes that hold this view. postData carries the
 * quantity and basket type, and AddToCartCallback later updates them.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewLoadingGroup;
import com.daltaro.guoling.bean.common.GdelShopAddBean;
import com.daltaro.guoling.bean.common.PostGoodsAddBean;
import com.daltaro.guoling.tools.StockTextWatcher;

public class GDelAddShopView extends BaseXViewLoadingGroup {
    public PostGoodsAddBean postData;
    public TextView nameText;

    public ImageView addCartButton;

    public ImageView minusButton, addButton;
    public EditText numEdit;
    public GdelShopAddBean shopData;

    public GDelAddShopView(Context context) {
        super(context);
    }

    public GDelAddShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelAddShopView(Context context, AttributeSet attrs, int index) {
        super(context, attrs, index);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Created here so that setData can fill it; listeners reach it through the public field.
        postData = new PostGoodsAddBean();
    }

    @Override
    public final void iniView() {
        super.iniView();
        nameText = findViewById(R.id.add_shop_name);
        addCartButton = findViewById(R.id.add_shop_addcart);
        minusButton = findViewById(R.id.add_shop_miuns);
        addButton = findViewById(R.id.add_shop_add);
        numEdit = findViewById(R.id.add_shop_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_shop;
    }

    public void setData(GdelShopAddBean shopAddBean) {
        shopData = shopAddBean;
        nameText.setText(shopAddBean.accountItem.username);
        // The starting quantity is the goods minimum; for example, a minimum of 2 puts the
        // getStringNum text for 2 into the field.
        postData.mnum = shopAddBean.goodsDetail.getMinNum();
        postData.cartBasketType = shopAddBean.goodsDetail.getCartBasketType();
        numEdit.setText(postData.getStringNum());

        addCartButton.setOnClickListener(new CartOrCouponClickListener(this, 0));
        minusButton.setOnClickListener(new QuantityClickListener(this, 0));
        addButton.setOnClickListener(new QuantityClickListener(this, 1));

        StockTextWatcher watcher = new StockTextWatcher(getContext(), numEdit, shopData.goodsDetail);
        watcher.setOnViewChangeListener(new MnumChangeListener(this));
    }

    public double getNum() {
        try {
            // The trimmed text is parsed and passed, together with the goods detail, to a helper,
            // and the number field of that helper's result is returned. Blank or non-numeric text,
            // or any other exception, returns -1.0.
            double aDoub = Double.parseDouble(numEdit.getText().toString().trim());
            return MergedHelpers.j(shopData.goodsDetail, aDoub).number;
        } catch (Exception e) {
            return -1.0;
        }
    }
}
