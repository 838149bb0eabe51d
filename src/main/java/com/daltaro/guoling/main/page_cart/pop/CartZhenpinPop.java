/*
 * Popup for adding a gift item to the cart. A search field filters a product list, one row is
 * checked, its quantity and price are entered, and the confirm button submits them. initCreate
 * builds the GoodsWords query that initData hands to the list and that CartZhenpinSearchListener
 * later updates with keywords. initView finds the views that initListener then wires, so it must
 * run first. The checked row is kept in selected and read by PopActionClickListener type 0.
 * focusAndShowKeyboard is shared by the search field and the row edit fields.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.cart_bean.CartZhepBean;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_cart.cart_view.CartZhenpinListView;
import com.daltaro.guoling.main_ywy.page_view.EdtYwySearchView;
import com.daltaro.guoling.tools.LastInputEditText;

import app.util2.AppUtils;

import razerdp.basepopup.BasePopupSDK;

/**
 * 购物车添加赠品弹窗.
 */
public class CartZhenpinPop extends BaseXPopup {
    public EdtYwySearchView searchView;
    public CartZhenpinListView listView;
    public TextView okButton;
    public GoodsWords goodsWords;
    public ImageView hideButton;

    /**
     * Stays null until a row's check view is tapped. While it is null, the confirm button only
     * shows the "请选择赠品" toast.
     */
    public CartZhepBean selected;

    public CartZhenpinPop(Context context, int defaultStyle) {
        super(context, defaultStyle);

    }

    @Override
    public final void initCreate() {
        super.initCreate();

        // A single GoodsWords instance is reused for every search. CartZhenpinSearchListener
        // changes its keyWords in place and reloads the list with it.
        goodsWords = new GoodsWords();
        setOverlayNavigationBarMode(536870912);
        setKeyboardAdaptive(true);
    }

    @Override
    public final void initData() {
        super.initData();
        //查询
        listView.setData(goodsWords);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new PopActionClickListener(this, 0));

        searchView.setOnViewChangeListener(new CartZhenpinSearchListener(this));
        searchView.getEdtView().setOnClickListener(new PopActionClickListener(this, 1));
        listView.getAdapter().setOnItemChildClickListener(new CartZhenpinItemClickListener(this));
        hideButton.setOnClickListener(new PopActionClickListener(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();

        okButton = (TextView) findViewById(R.id.cart_zp_ok);
        hideButton = (ImageView) findViewById(R.id.pop_zhep_hide);
        searchView = (EdtYwySearchView) findViewById(R.id.cart_zpsh_view);
        listView = (CartZhenpinListView) findViewById(R.id.cart_zplist_view);
        searchView.setHint("商品名称/厂家名称");
        searchView.getEdtView().setFocusable(true);
        // With touch focus off, a tap on the search field fires its click listener
        // (PopActionClickListener type 1) instead of silently taking focus. That handler then
        // turns touch focus on and raises the keyboard.
        searchView.getEdtView().setFocusableInTouchMode(false);
        // The list view is the first target of setKeyBoard. focusAndShowKeyboard later passes the
        // tapped edit field instead.
        setKeyBoard(listView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_zhenpin;
    }

    /**
     * Enables touch focus and requests focus on the field, points the popup's keyboard handling at
     * it, and realigns. It then shows the soft keyboard only if InputMethodManager.isActive()
     * returns true.
     */
    public static void focusAndShowKeyboard(CartZhenpinPop pop,LastInputEditText et) {
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        et.requestFocusFromTouch();
        // The keyboard target is switched before updateKeyboardAlign, so the realignment uses the
        // newly focused field.
        pop.setKeyBoard(et);
        pop.updateKeyboardAlign();

        // Stays false when the input method service is unavailable or the query throws, so in
        // those cases no keyboard is requested.
        boolean flag = false;
        try {
            Application app = BasePopupSDK.getApplication();
            InputMethodManager imm = (InputMethodManager) app.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                flag = imm.isActive();
            }
        } catch (Exception e) {
            // 无法获取输入法状态时不弹出键盘
        }
        if (flag) {
            AppUtils.showSoftInputForView(et);
        }
    }
}
