/*
 * Compound view that shows either a cart icon with a count badge or a go button. setData picks
 * which of the two appears from PopAddBean.ac_type, then sets the badge from cartBasketCount and
 * the icon from quantity. A Goods can be passed instead and is converted to a PopAddBean first.
 * The show flag, set through setShow, hides the whole view on the next setData call.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.CommonUtils;

public class GoodsAddView extends BaseXViewGroup {

    public ImageView cartImage;

    public TextView numText;

    public TextView goButton;

    /**
     * Read only by setData, so changing it has no effect until setData is next called.
     */
    public boolean show = true;

    public GoodsAddView(Context context) {
        super(context);
    }

    public GoodsAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();

        FrameLayout view = findViewById(R.id.view_gadd_cart_lyout);

        cartImage = findViewById(R.id.view_gadd_cart);
        numText = findViewById(R.id.view_gadd_num);

        goButton = findViewById(R.id.view_gadd_go);

    }

    /**
     * Counts above 99 show "99+" (for example 150). Counts above 0 up to and including 99 show "x"
     * plus CommonUtils.formatNumber of the count (for example 99). Zero or a negative count hides
     * the badge.
     */
    public void setCartNum(double cartBasketCount) {
        if (cartBasketCount > 0) {
            if (cartBasketCount > 99) {
                numText.setText("99+");
            } else {
                numText.setText("x" + CommonUtils.formatNumber(cartBasketCount));
            }
            numText.setVisibility(VISIBLE);

        } else {
            numText.setVisibility(GONE);
        }
    }

    /**
     * Chooses between the two cart drawables, and setData passes true when quantity is above zero.
     */
    public void setCartImg(boolean isCart) {
        if (isCart) {
            cartImage.setImageResource(R.drawable.icon_home_shop);
        } else {
            cartImage.setImageResource(R.drawable.icon_home_shop_un);
        }
    }

    public void setData(PopAddBean data) {
        if (!show) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Any non-zero ac_type shows the go button in place of the cart icon and badge.
            if (data.ac_type != 0) {
                cartImage.setVisibility(GONE);
                numText.setVisibility(GONE);
                goButton.setVisibility(VISIBLE);
            } else {
                cartImage.setVisibility(VISIBLE);
                numText.setVisibility(VISIBLE);
                goButton.setVisibility(GONE);
            }
        }
        // Runs after the visibility branch, so it decides numText's final visibility: with ac_type
        // 0 and cartBasketCount 0 the badge still ends up GONE.
        setCartNum(data.cartBasketCount);
        setCartImg(data.quantity > 0);
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Converts the Goods to a PopAddBean and then follows the same path as the other setData.
     */
    public void setData(Goods goods) {
        setData(JSONTools.modelAconvertoB(goods, PopAddBean.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_add;
    }

}
