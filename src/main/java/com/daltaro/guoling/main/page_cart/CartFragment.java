/*
 * Shows the shopping cart: a goods list with a filter bar, totals and a bottom action bar, or an
 * empty view with recommendations when nothing matches. initView binds the views and stores the
 * list in the static CartUtils.listView, so this class and CartUtils work on one shared list.
 * Button clicks read the selection through CartUtils. Select-all, collect and plain checkout act
 * at once. Clear, delete and checkout with a coupon hint open a dialog whose listener finishes the
 * work. initEvery starts the first loads only once per instance, guarded by hasInited.
 */
package com.daltaro.guoling.main.page_cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.CartPrice;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.main.page_cart.cart_emp.CartEmpView;
import com.daltaro.guoling.main.page_cart.cart_view.CartAboveView;
import com.daltaro.guoling.main.page_cart.cart_view.CartTopView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.dialog.DialogUI;
import com.lornelio.xbase.ui.other.CmToast;
import com.google.android.exoplayer2.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Timer;

import file.ListUtils;

public class CartFragment extends BaseXFragment {
    public TextView noCouponPriceText;
    public TextView couponPriceText;
    public TextView couponCdText;
    public TextView yhText;
    public TextView yhPriceText;
    public TextView yhDetailText;
    /**
     * Set on the first initEvery so the tab, list and coupon-tip loads run once; nothing here
     * resets it.
     */
    public boolean hasInited = false;
    /**
     * Copied from the "type" argument in onCreate and stays 0 when no arguments exist. In
     * initView, 0 hides the top view's back image and any other value shows it.
     */
    public int type;

    public LinearLayout yhLayout;
    public LinearLayout yhPriceLayout;
    public CartTopView topView;
    public CartAboveView aboveView;
    public LinearLayout cartLayout;
    public CartEmpView emptyView;
    public ImageView checkAllImg;
    public CartListView listView;
    public LinearLayout editLayout;
    public TextView priceText;

    /**
     * Puts type into the arguments bundle so onCreate can read it back, including after the system
     * recreates the fragment.
     */
    public static CartFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        CartFragment fragment = new CartFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When non-empty, checkout first shows this text in a dialog offering direct checkout or the
     * coupon screen. When null or empty, checkout submits at once.
     */
    public String couponHint;
    public Timer timer = new Timer();

    /**
     * Copies the current selection into ChoiceGoods objects. Called by the checkout button and by
     * the checkout dialog's left button. With nothing selected it only shows a toast. Otherwise it
     * shows the loading view and sends the list, which is also handed to PreviewOrderCallback
     * together with this fragment.
     */
    public final void submitOrder() {
        ArrayList<ChoiceGoods> choiceList = new ArrayList<>();
        for(int i = 0; i < CartUtils.getSelectedGoods().size(); ++i) {
            CartGoods goods = (CartGoods)CartUtils.getSelectedGoods().get(i);
            choiceList.add(new ChoiceGoods(goods));
        }

        if (choiceList.size() <= 0) {
            CmToast.showLong(this.getContext(), "暂无选择商品");
        } else {
            this.showLoadingView();
            CommonApi.buildSubmitApi(choiceList, 1, -1, null).submit(new PreviewOrderCallback(this, choiceList));
        }

    }

    /**
     * Chooses between the list layout and the empty view. A non-empty list always shows the list.
     * An empty list shows the empty view only when the filter bar is unfiltered, no keyword is set
     * and the user is not a salesman. For example, an empty list with a keyword typed keeps the
     * list layout visible.
     */
    public final void refreshCartVisibility(ArrayList list) {
        if (ListUtils.isEmpty(list)) {
            CartAboveView above = this.aboveView;
            // The empty view is shown only when no filter or keyword narrows the list
            if ((ListUtils.isEmpty(above.siftList) || ((CartSiftBean)above.siftList.get(0)).isClick)
                    && TextUtils.isEmpty(this.listView.getSiftBean().keyword) && !UserStore.isSalesman()) {
                this.cartLayout.setVisibility(View.GONE);
                this.emptyView.setVis(true);
            } else {
                this.cartLayout.setVisibility(View.VISIBLE);
                this.emptyView.setVis(false);
            }
        } else {
            this.cartLayout.setVisibility(View.VISIBLE);
            this.emptyView.setVis(false);
        }

        // Set again on every call. Its callback runs initEvery, which after the first run only
        // repeats the base work and the status bar text setting.
        this.emptyView.setOnViewChangeListener(new CartEmptyViewChangeListener(this));
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        this.upStatusBarTextDark(false);
        if (!this.hasInited) {
            this.hasInited = true;
            this.aboveView.getUpTab();
            CartListView cartList = this.listView;
            cartList.siftBean = new CartSiftBean();
            cartList.refreshNullLoading();
            CommonApi.buildCouponPlaceTipsApi().submit(new CouponRemarkCallback(this));
            this.topView.checkView.loadHomePage();
        }
    }



    @Override
    public final void initListener() {
        super.initListener();
        this.listView.getAdapter().setOnItemChildClickListener(new CartItemChildClickListener(this));
        this.topView.setOnViewChangeListener(new CartEventListener(this));
        this.aboveView.setOnViewChangeListener(new CartSiftListener(this));
        this.couponCdText.setOnClickListener(new ClickDispatcher(this, 3));
        this.yhDetailText.setOnClickListener(new CouponClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        this.yhPriceLayout = (LinearLayout)this.findViewById(R.id.tv_yh_price_lyout);
        this.yhLayout = (LinearLayout)this.findViewById(R.id.ll_yh_lyout);
        this.noCouponPriceText = (TextView)this.findViewById(R.id.tv_no_couprice);
        this.couponPriceText = (TextView)this.findViewById(R.id.tv_couprice);
        this.couponCdText = (TextView)this.findViewById(R.id.ll_yh_cd);
        this.yhText = (TextView)this.findViewById(R.id.tv_yh_text);
        this.yhPriceText = (TextView)this.findViewById(R.id.tv_yh_price);
        this.yhDetailText = (TextView)this.findViewById(R.id.ll_yh_mx);
        this.topView = (CartTopView)this.findViewById(R.id.view_cart_top);
        this.aboveView = (CartAboveView)this.findViewById(R.id.view_cart_above);
        this.cartLayout = (LinearLayout)this.findViewById(R.id.cart_lyout);
        this.emptyView = (CartEmpView)this.findViewById(R.id.cart_emp_view);
        this.checkAllImg = (ImageView)this.findViewById(R.id.check_all_img);
        this.listView = (CartListView)this.findViewById(R.id.cart_list_view);
        // The list gets this fragment. It is also stored in the static CartUtils.listView, which
        // points at the list of whichever CartFragment ran initView last.
        this.listView.setFragment(this);
        CartUtils.listView = this.listView;
        this.editLayout = (LinearLayout)this.findViewById(R.id.ll_edit);
        this.priceText = (TextView)this.findViewById(R.id.tv_price);
        CartTopView top = this.topView;
        // Example: newInstance(0) hides the back image, and newInstance(1) shows it.
        if (this.type == 0) {
            top.backImage.setVisibility(View.GONE);
        } else {
            top.backImage.setVisibility(View.VISIBLE);
        }

        this.topView.setBjView(this.editLayout);
        // These five buttons are routed to onClick below.
        this.setOnClick(new int[]{R.id.tv_btn_clear, R.id.tv_btn_addcollect, R.id.tv_btn_dell, R.id.check_all, R.id.tv_btn_submit});
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type", 0);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cart_new;
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }


    @Override
    public final void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch(id) {
            // Toggles every cart goods and cart item together. If CartUtils.isAllSelected, all get
            // selection 0 and the unchecked icon; otherwise all get 1 and the checked icon. For
            // example, 3 goods with 2 selected are not all selected, so all 3 become 1. Nothing
            // happens when both lists are empty.
            case R.id.check_all: {
                ArrayList goodsList = CartUtils.getGoodsList();
                ArrayList itemList = CartUtils.getItemGoods();
                if (ListUtils.isEmpty(goodsList) && ListUtils.isEmpty(itemList)) {
                    return;
                }

                if (CartUtils.isAllSelected()) {
                    for(int i = 0; i < goodsList.size(); ++i) {
                        ((CartGoods)goodsList.get(i)).setSelection(0);
                    }

                    for(int i = 0; i < itemList.size(); ++i) {
                        ((CartItem)itemList.get(i)).setSelection(0);
                    }

                    this.checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_un);
                } else {
                    for(int i = 0; i < goodsList.size(); ++i) {
                        ((CartGoods)goodsList.get(i)).setSelection(1);
                    }

                    for(int i = 0; i < itemList.size(); ++i) {
                        ((CartItem)itemList.get(i)).setSelection(1);
                    }

                    this.checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_h);
                }

                // After the flags change, the adapter redraws, the total is recomputed from the
                // new selection, and CartUtils.updateSelect receives the checked goods.
                this.listView.getAdapter().notifyDataSetChanged();
                CartPrice price = CartUtils.calcTotalPrice();
                this.priceText.setText(PriceFormatter.format(price.price));
                CartUtils.updateSelect(CartUtils.getCheckGoods());
                break;
            }
            // Collects the cart goods id of each selected goods and sends them with the collect
            // request. The top view's background view, when present, is hidden first, as in the
            // clear and delete cases.
            case R.id.tv_btn_addcollect: {
                if (ListUtils.isEmpty(CartUtils.getSelectedGoods())) {
                    CmToast.showLong(this.getContext(), "还未选择产品");
                    return;
                }

                CartTopView top = this.topView;
                if (top.backgroundView != null) {
                    top.backgroundView.setVisibility(View.GONE);
                }

                ArrayList<Integer> goodsIds = new ArrayList<>();

                for(int i = 0; i < CartUtils.getSelectedGoods().size(); ++i) {
                    CartGoods goods = (CartGoods)CartUtils.getSelectedGoods().get(i);
                    goodsIds.add(goods.getCartGoodsId());
                }

                if (goodsIds.size() <= 0) {
                    CmToast.showLong(MyApp.instance, "暂无选择商品");
                } else {
                    // CartListTool$6 handles the reply; it is not given this fragment.
                    CommonApi.buildGoodsCollectApi(1, 1, goodsIds, null).submit(new CartListTool$6());
                }
                break;
            }
            // Opens the confirmation dialog only when invalid goods exist.
            // DeleteInvalidDialogListener handles its buttons.
            case R.id.tv_btn_clear: {
                if (ListUtils.isEmpty(CartUtils.getInvalidGoods())) {
                    CmToast.showLong(this.getContext(), "无失效产品");
                    return;
                }

                CartTopView top = this.topView;
                if (top.backgroundView != null) {
                    top.backgroundView.setVisibility(View.GONE);
                }
                DialogUI.createHint(this.getActivity(), "温馨提示", "是否确定清除无效商品", "取消", "确定", new DeleteInvalidDialogListener());
                break;
            }
            case R.id.tv_btn_dell: {
                if (ListUtils.isEmpty(CartUtils.getSelectedGoods())) {
                    CmToast.showLong(this.getContext(), "还未选择产品");
                    return;
                }
                CartTopView top = this.topView;
                if (top.backgroundView != null) {
                    top.backgroundView.setVisibility(View.GONE);
                }
                // CartDeleteListener reads the selection again when the user confirms.
                DialogUI.createHint(this.getActivity(), "温馨提示", "是否确定删除这些商品", "取消", "确定", new CartDeleteListener());
                break;
            }
            // Without a coupon hint, submitOrder runs at once. With one, the hint dialog's left
            // button checks out through submitOrder and the right one opens the coupon screen.
            case R.id.tv_btn_submit:
                if (ListUtils.isEmpty(CartUtils.getSelectedGoods())) {
                    CmToast.showLong(this.getContext(), "还未选择产品");
                    return;
                }
                if (TextUtils.isEmpty(this.couponHint)) {
                    this.submitOrder();
                } else {
                    DialogUI.createHint(this.getActivity(), "温馨提示", TimeFormatUtils.concat(new StringBuilder(), couponHint, ""), "直接结算", "前往领取", new CartCheckoutDialogListener(this));
                }
        }

    }
}
