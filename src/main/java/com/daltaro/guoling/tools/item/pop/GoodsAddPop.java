/*
 * Shows a goods popup with image, name, prices, stock, purchase limit and detail rows, and lets
 * the user choose an amount and add it to the cart. buildAddBean turns a Goods into the PopAddBean
 * that the popup takes as its first argument. iniCreateData stores that bean, initView binds the
 * widgets, initData fills them and creates the StockTextWatcher, and initListener wires the
 * buttons to AddPopClickListener. The widget and bean fields are public because that listener
 * reads and writes them directly.
 */
package com.daltaro.guoling.tools.item.pop;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.base.PopAddItemBean;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.StockTextWatcher;
import com.daltaro.guoling.tools.item.GoodsPriceView;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import keyboard.KeyboardUtils;
import util.EditTextUtil;

/*商品加入购物车弹出框*/
public class GoodsAddPop extends BaseXPopup {
    public ImageView imageView;
    public LinearLayout itemsLayout;
    public GoodsPriceView priceView;
    public TextView marketPriceView, discountPriceView, stockView, limitView, okButton, msgView, nameView;
    public ImageView minButton, addButton, clearButton;
    public EditText numInput;
    public GoodsTabsView tabsView;

    /**
     * Copies matching fields from goods through JSONTools, using an empty bean when conversion
     * returns null. It then sets the image and appends one label/value row for each non-empty text
     * field or non-zero count, in a fixed order. Rows go onto whatever itemList the bean already
     * holds.
     */
    public static PopAddBean buildAddBean(Goods goods) {
        PopAddBean data = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        if (data == null) data = new PopAddBean();

        data.imgUrl = goods.getImg();
        if (!TextUtils.isEmpty(data.manufacturerName)) {
            data.itemList.add(new PopAddItemBean("生产厂家", data.manufacturerName));
        }
        if (!TextUtils.isEmpty(data.specification)) {
            data.itemList.add(new PopAddItemBean("规格", data.specification));
        }
        if (!TextUtils.isEmpty(data.expirationDate)) {
            data.itemList.add(new PopAddItemBean("效期", data.expirationDate));
        }
        if (!TextUtils.isEmpty(data.licenseNumber)) {
            data.itemList.add(new PopAddItemBean("生产标准", data.licenseNumber));
        }
        if (!TextUtils.isEmpty(data.unit)) {
            data.itemList.add(new PopAddItemBean("包装单位", data.unit));
        }
        // Counts become row text by string concatenation and appear only when they are non-zero.
        if (data.piece != 0D) {
            data.itemList.add(new PopAddItemBean("件装数", data.piece + ""));
        }
        if (data.packages != 0D) {
            data.itemList.add(new PopAddItemBean("中包装", data.packages + ""));
        }
        return data;
    }

    /**
     * This is set in iniCreateData and read unguarded by initData and the click listeners, so it
     * must be non-null.
     */
    public PopAddBean bean;
    /**
     * This is created in initData, and AddPopClickListener refuses to submit while it is still
     * null.
     */
    public StockTextWatcher cartHelper;

    public GoodsAddPop(Context context, int layoutResId, Object[] objs) {
        super(context, layoutResId, objs);
    }

    @Override
    public final void iniCreateData(Object... objs) {
        super.iniCreateData(objs);
        // The first argument must be a PopAddBean; anything else throws a ClassCastException here.
        bean = (PopAddBean) objs[0];
    }

    @Override
    public final void initData() {
        super.initData();
        priceView.editable = true;
        priceView.setData(bean);
        priceView.setState(0);

        // The discounted price row is shown only when the bean carries a non-empty value;
        // otherwise it is removed from the layout with GONE.
        if (!TextUtils.isEmpty(bean.after_discount_price)) {
            discountPriceView.setText(PriceFormatter.formatPrice(bean.after_discount_price));
            discountPriceView.setVisibility(View.VISIBLE);
        } else {
            discountPriceView.setVisibility(View.GONE);
        }

        // Only a restriction of 1 fills the limit label, with the maximum wrapped in parentheses;
        // for other values limitView keeps whatever text it had.
        if (bean.restriction == 1) {
            StringBuilder str = new StringBuilder("(限购").append(CommonUtils.trimTrailingZeros(bean.maximum + ""));
            EditTextUtil.appendAndSetText(str, ")", limitView);
        }
        // An empty market price shows a placeholder word instead of a formatted price.
        marketPriceView.setText(TextUtils.isEmpty(bean.marketPrice) ? "暂无" : PriceFormatter.formatPrice(bean.marketPrice));
        // Stock above 800 shows a word instead of a number, so 801 shows the word while 800 shows
        // the figure.
        stockView.setText(
                (bean.quantity > 800 ? "充足" : CommonUtils.trimTrailingZeros(bean.quantity + ""))
        );
        // The input and the watcher both start from the same MergedHelpers.q(bean) value, so the shown
        // number and the watcher state agree when the popup opens.
        numInput.setText(MergedHelpers.q(bean) + "");
        // The watcher is attached after the initial text is set. It then receives the bean,
        // msgView for its messages and the same starting amount.
        cartHelper = new StockTextWatcher(context, numInput, bean);
        cartHelper.popAddBean = bean;
        cartHelper.resultView = msgView;
        cartHelper.updateInputAmount(MergedHelpers.q(bean));

        ImageLoader.loadImage(imageView, bean.imgUrl);
        nameView.setText(bean.name);

        // The layout is cleared first so that running initData again does not duplicate the detail
        // rows.
        itemsLayout.removeAllViews();
        for (int i = 0; i < bean.itemList.size(); i++) {
            //需要详情有更多属性在这个地方遍历，添加View就行
            PopAddItemBean item = bean.itemList.get(i);
            View view = View.inflate(getContext(), R.layout.view_del_other_item, null);
            TextView keyView = (TextView) view.findViewById(R.id.other_name);
            TextView valueView = (TextView) view.findViewById(R.id.other_msg);
            keyView.setText(item.Key);
            valueView.setText(item.Msg);
            itemsLayout.addView(view);
        }
        tabsView.setTabs(bean);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // These action codes must match AddPopClickListener: 1 steps down, 2 reaches its default
        // branch and steps up, and 0 validates and submits.
        minButton.setOnClickListener(new AddPopClickListener(this, 1));
        addButton.setOnClickListener(new AddPopClickListener(this, 2));
        okButton.setOnClickListener(new AddPopClickListener(this, 0));
        // The clear button goes through the shared ViewClickDispatcher with code 16, not through
        // AddPopClickListener.
        clearButton.setOnClickListener(new ViewClickDispatcher(this, 16));
    }

    @Override
    public final void initView() {
        // initData and initListener use these views without null checks, so this binding must
        // happen before them.
        super.initView();
        itemsLayout = findViewById(R.id.adp_lyout);
        nameView = findViewById(R.id.adp_name);
        priceView = findViewById(R.id.adp_prcie);
        marketPriceView = findViewById(R.id.adp_jyprice);
        stockView = findViewById(R.id.adp_kc);
        limitView = findViewById(R.id.adp_xg);
        imageView = findViewById(R.id.adp_img);
        okButton = findViewById(R.id.adp_ok);
        tabsView = findViewById(R.id.adp_tabs);
        discountPriceView = findViewById(R.id.adp_cprice);
        msgView = findViewById(R.id.adp_msg);

        minButton = findViewById(R.id.adp_min);
        addButton = findViewById(R.id.adp_add);
        numInput = findViewById(R.id.adp_num);
        clearButton = findViewById(R.id.adp_clear);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_goods_add;
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden after the popup's own dismissal, using the numInput bound in
        // initView.
        super.dismiss();
        KeyboardUtils.hideKeyboard(context, numInput);
    }
}
