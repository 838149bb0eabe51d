/*
 * Product card that gathers name, manufacturer, specification, expiry, tags, price, promotion
 * rows, state image and a quantity input into one view. bind fills all of these from a Goods. When
 * it is given a BaseViewHolder, it also registers the card and add-button ids for the adapter's
 * child clicks. A click on the card itself goes to a GoodsItemErectedClickListener built with this
 * view.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;

public class GoodsItemErectedView extends BaseXViewGroup {

    public LinearLayout container;

    public TextView expiryText, nameText, manufacturerText, specText;

    public GoodsTabsView tabsView;

    public GoodsPriceView priceView;

    public GoodsButNewView buttonsView;

    public GoodsStateImgView stateImgView;

    public GoodsNumInputView numInputView;

    /**
     * The goods last passed to bind. It is assigned before any view is filled, so it holds the new
     * item even if a later step throws.
     */
    public Goods goods;

    public GoodsItemErectedView(Context context) {
        super(context);
    }

    public GoodsItemErectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsItemErectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_erected_item;
    }

    @Override
    public final void iniView() {
        super.iniView();

        container = findViewById(R.id.regmn_lyout);
        expiryText = findViewById(R.id.home_but_xq);
        nameText = findViewById(R.id.home_but_name);
        manufacturerText = findViewById(R.id.home_but_cj);
        specText = findViewById(R.id.home_but_gg);
        tabsView = findViewById(R.id.goods_tab_view);
        priceView = findViewById(R.id.goods_price_view);
        buttonsView = findViewById(R.id.goods_but_view);
        stateImgView = findViewById(R.id.goods_img_view);
        numInputView = findViewById(R.id.regmn_numpt_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        container.setOnClickListener(new GoodsItemErectedClickListener(this));
    }

    public final void bind(Goods goods, BaseViewHolder holder) {
        this.goods = goods;
        try {
            // When bound without a holder, only the view contents are filled and no adapter click
            // ids are registered.
            if (holder != null) {
                holder.addOnClickListener(R.id.regmn_lyout, R.id.regmn_add_view);
            }

            stateImgView.setData(goods);

            nameText.setText(goods.getName());
            manufacturerText.setText(goods.getManufacturerName());
            specText.setText("规格: " + goods.getSpecification());
            // The specification and expiry lines are hidden when their value is empty, so a bare
            // label with no value never shows.
            specText.setVisibility(TextUtils.isEmpty(goods.getSpecification()) ? GONE : VISIBLE);
            expiryText.setText("效期: " + goods.getExpirationDate());
            expiryText.setVisibility(TextUtils.isEmpty(goods.getExpirationDate()) ? GONE : VISIBLE);
            tabsView.setTabs(goods);

            numInputView.setEnableScale(true);
            // numInputView receives the same holder, which may be null here.
            numInputView.bindGoods(goods, holder);

            priceView.setState(3);
            priceView.setData(goods);

            buttonsView.setData(goods);

            // Expiry status 1 selects colour C8 for the expiry text, and any other value selects
            // C3.
            if (goods.getExpirationStatus() == 1) {
                expiryText.setTextColor(MyApp.instance.getColor(R.color.C8));
            } else {
                expiryText.setTextColor(MyApp.instance.getColor(R.color.C3));
            }

        } catch (Exception e) {
            // The exception is logged and the remaining steps are skipped, so views after the
            // failing call keep whatever a previous bind put there.
            LogUtils.e(e);
        }
    }


}
