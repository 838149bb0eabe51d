/*
 * Shows a goods price line: setData works out the current and struck-through prices from a
 * PopAddBean, built from a Goods when given one. bindPrice then decides what to show from login,
 * quantity, the price flag, the activity type and promotion data. acPrice, xiugaiPrice and
 * salesmanPrice keep the last bound prices for the edit controls, whose clicks go to separate
 * listener classes. editable and pinPrice must be set before binding to affect it. setState only
 * changes text sizes, and formatSellingPrice prints a price range.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.goods.DiffInfo;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;

import file.ListUtils;
import log.TextSpanHelper;

public class GoodsPriceView extends BaseXViewGroup {
    public LinearLayout priceLayout;
    public TextView priceTagText;
    public TextView priceText;
    public TextView costText;
    public ImageView priceUpImg;
    public LinearLayout upPriceLayout;
    public TextView upPriceRmbText;
    public TextView upPriceNoText;
    public TextView upPriceOkText;
    public EditText upPriceEdit;

    /**
     * Price chosen by the last setData; xiugaiPrice starts equal to it and is what getXiugaiPrice
     * returns.
     */
    public double acPrice = 0;
    public double salesmanPrice = 0;
    public double xiugaiPrice = 0;
    /**
     * Only when true can the edit icon appear, and then only for basket type 10 goods whose price
     * may change.
     */
    public boolean editable = false;
    /**
     * When false, a gift-price line is shown without the sale price before it.
     */
    public boolean pinPrice = true;

    public GoodsPriceView(Context context) {
        super(context);
    }

    public GoodsPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        priceLayout = findViewById(R.id.tv_price_lyout);
        priceTagText = findViewById(R.id.tv_prcie_txt);
        priceText = findViewById(R.id.tv_price);
        costText = findViewById(R.id.tv_price_cost);
        costText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceUpImg = findViewById(R.id.tv_price_up);
        upPriceLayout = findViewById(R.id.up_price_lyout);
        upPriceRmbText = findViewById(R.id.up_price_rmb);
        upPriceNoText = findViewById(R.id.up_price_no);
        upPriceOkText = findViewById(R.id.up_price_ok);
        upPriceEdit = findViewById(R.id.up_price_edt);
        // Default sizing, the same as state 3.
        setState(0);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // One edit listener class serves both the up icon and the no text, told apart by the true
        // and false flag; the ok text has its own confirm listener.
        priceUpImg.setOnClickListener(new GoodsPriceEditClickListener(this, true));
        upPriceNoText.setOnClickListener(new GoodsPriceEditClickListener(this, false));
        upPriceOkText.setOnClickListener(new GoodsPriceConfirmClickListener(this));
    }

    public double getXiugaiPrice() {
        return xiugaiPrice;
    }

    public void setPinPrice(boolean pinPrice) {
        this.pinPrice = pinPrice;
    }

    public void setData(Goods goods) {
        try {
            // Set here, but the nested setData replaces it with the bean's salesman_price unless
            // building the bean throws.
            salesmanPrice = goods.getSalesman_price();
            setData(GoodsAddPop.buildAddBean(goods));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Picks the shown price: the activity price for any type other than 0; for type 0 with a
     * promotion time, the promotion price, or the selling price when that is not above zero;
     * otherwise the selling price. Example: type 0, a promotion time set, promotion price 8 and
     * selling "10" give 8, with a cost of 10.
     */
    public void setData(PopAddBean bean) {
        double nowPrice = 0;
        try {
            if (bean.ac_type != 0) {
                nowPrice = bean.ac_price;
            } else {
                if (!TextUtils.isEmpty(bean.promotionPreTime)) {//秒杀
                    nowPrice = bean.promotionPrice;
                    // !(x > 0) also catches NaN, which x <= 0 would let through.
                    if (!(nowPrice > 0)) nowPrice = Double.parseDouble(bean.sellingPrice);
                } else {
                    nowPrice = Double.parseDouble(bean.sellingPrice);
                }
            }
        } catch (Exception e) {
            // A null bean or a selling price that does not parse gives 0.
            nowPrice = 0;
        }

        // The struck-through price is the selling price when an activity or a positive promotion
        // price applies, otherwise the retail price; a parse failure leaves 0, which keeps it
        // hidden.
        double costPrice = 0;
        try {
            if (bean.ac_type != 0) {
                costPrice = Double.parseDouble(bean.sellingPrice);
            } else {
                if (!TextUtils.isEmpty(bean.promotionPreTime) && bean.promotionPrice > 0) {//秒杀
                    costPrice = Double.parseDouble(bean.sellingPrice);
                } else {
                    costPrice = bean.retailPrice;
                }
            }
        } catch (Exception e) {

        }
        try {
            // Both are reset to the new price on every bind, replacing any value set since the
            // last one.
            acPrice = nowPrice;//活动价
            xiugaiPrice = nowPrice;//修改后
            salesmanPrice = bean.salesman_price;
            bindPrice(bean, nowPrice, costPrice);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Hides the tag, cost and edit icon first, so every path starts from the same state. Without
     * login, with quantity zero or less, or with price display off, it leaves the price text empty
     * and stops.
     */
    public final void bindPrice(PopAddBean bean, double salePrice, double costPrice) {
        try {
            priceTagText.setVisibility(View.GONE);
            costText.setVisibility(View.GONE);
            priceUpImg.setVisibility(View.GONE);

            if (!UserStore.isLoggedIn()) {
                priceText.setText("");
                return;
            }
            if (bean.quantity <= 0) {
                priceText.setText("");
                return;
            }
            if (!bean.priceEnable) {
                priceText.setText("");
                return;
            }
            // Only the tag's visibility differs by case: types 1 and 2 always show it, and type 0
            // and any other value show it for a promotion with a time and a positive price, or for
            // label 44. A null label list throws here and is only logged, before the price text is
            // set.
            switch (bean.ac_type) {
                case 0:
                default:
                    //判断是否是秒杀
                    if (!TextUtils.isEmpty(bean.promotionPreTime) && bean.promotionPrice > 0) {
                        // 秒杀
                        priceTagText.setText("");
                        priceTagText.setVisibility(View.VISIBLE);

                    } else {
                        if (bean.label.contains("44")) {
                            priceTagText.setText("");
                            priceTagText.setVisibility(View.VISIBLE);
                        } else {
                            priceTagText.setText("");
                            priceTagText.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    priceTagText.setText("");
                    priceTagText.setVisibility(View.VISIBLE);
                    break;
                case 2: //秒杀
                    priceTagText.setText("");
                    priceTagText.setVisibility(View.VISIBLE);
                    break;

            }


            DiffInfo diffInfo = bean.promotionInfo;
            // Price type 1 with at least one differential price shows a range instead of a single
            // price, with no cost or edit icon.
            if (diffInfo != null && diffInfo.getPrice_type() == 1 && !ListUtils.isEmpty(diffInfo.getDifferential_price())) {
                //差价购
                String msg = GoodsPriceView.formatSellingPrice(bean);
                priceText.setText(msg);
                costText.setVisibility(View.GONE);
                priceUpImg.setVisibility(View.GONE);

            } else {
                //聚宝盆
                if (bean.cartBasketType == 10 && bean.can_change_price == 1 && editable) {
                    priceUpImg.setVisibility(View.VISIBLE);
                } else {
                    priceUpImg.setVisibility(View.GONE);
                }
                // Uses unitR over unit when present and writes the choice back into the bean, so
                // later readers of this bean see that unit.
                bean.unit = TextUtils.isEmpty(bean.unitR) ? bean.unit : bean.unitR;
                // A gift price takes the place of the cost line: it goes through the span helper,
                // after the sale price only when pinPrice is true, and the method returns with the
                // cost still hidden.
                if (!TextUtils.isEmpty(bean.after_discount_gift_price)) {
                    String msg = "";
                    if (pinPrice)
                        msg = PriceFormatter.formatWithUnit(salePrice, "", bean.unit, bean.showUnit) + " ";
                    TextSpanHelper.setSpannableText(priceText, msg, bean.after_discount_gift_price);
                    return;
                } else {
                    priceText.setText(PriceFormatter.formatWithUnit(salePrice, "", bean.unit, bean.showUnit));
                    // The cost shows only when the sale price is above 0.009 and the cost is
                    // higher: sale 8 with cost 10 shows both, while sale 0, or sale 8 with cost 8,
                    // shows only the sale price.
                    if (salePrice > 0.009 && costPrice > salePrice) {
                        costText.setText(PriceFormatter.formatPrice(costPrice));
                        costText.setVisibility(View.VISIBLE);
                    } else {
                        costText.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Sizes use the default sp unit of setTextSize, for priceText, upPriceRmbText and costText:
     * states 0 and 3 give 16/16/11, state 1 gives 22/22/14, state 2 gives 12/12/9, and any other
     * value changes nothing.
     */
    public void setState(int i) {
        switch (i) {
            case 0:
                priceText.setTextSize(16);
                upPriceRmbText.setTextSize(16);
                costText.setTextSize(11);
                break;
            case 1:
                priceText.setTextSize(22);
                upPriceRmbText.setTextSize(22);
                costText.setTextSize(14);
                break;
            case 2:
                priceText.setTextSize(12);
                upPriceRmbText.setTextSize(12);
                costText.setTextSize(9);
                break;
            case 3:
                priceText.setTextSize(16);
                upPriceRmbText.setTextSize(16);
                costText.setTextSize(11);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_goods_price;
    }

    /**
     * Returns the raw selling price text unless price type is 1 with a non-empty differential
     * list. In that case it joins the formatted first and last entries with " ~ ", e.g. entries 5,
     * 7 and 9 give formatted 5 and 9, and middle entries are not used.
     */
    public static String formatSellingPrice(PopAddBean popAddBean) {
        String price = popAddBean.sellingPrice;
        try {
            DiffInfo promotionInfo = popAddBean.promotionInfo;

            if (promotionInfo != null && promotionInfo.getPrice_type() == 1) {
                if (!ListUtils.isEmpty(popAddBean.promotionInfo.getDifferential_price())) {
                    price = "";
                    double p = popAddBean.promotionInfo.getDifferential_price().get(0).getPrice();
                    price += PriceFormatter.formatPrice(p) + " ~ ";
                    p = popAddBean.promotionInfo.getDifferential_price().get(popAddBean.promotionInfo.getDifferential_price().size() - 1).getPrice();
                    price += PriceFormatter.formatPrice(p);

                }

            }
        } catch (Exception e) {
        }
        return price;
    }
}
