/*
 * Bottom bar with six tabs, inflated from view_bottom_ywy, and each tab container uses this view
 * as its click listener. A click passes through selectTab, which moves the selected state and
 * reports whether it changed. Only a change posts event 333333 with the container id for the
 * hosting activity to act on. The shop, ywshop and cart tabs first require
 * UserStore.isUserComplete; otherwise ChooseUserActivity opens and nothing is posted. setCartNum
 * drives the badge, and setMenu shows or hides the two shop tabs.
 */
package com.daltaro.guoling.main_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.main_ywy.page_contxt.ChooseUserActivity;
import com.daltaro.guoling.manage.UserStore;

public class YwyBottomView extends LinearLayout implements View.OnClickListener {
    public View cartIcon;
    public TextView cartText;
    public View homeIcon;
    public TextView homeText;
    public View shopIcon;
    public View ywshopIcon;//业务员商城

    public TextView ywshopText;
    public View mineIcon;
    public TextView mineText;
    public View kztIcon;//开张通
    public TextView kztText;//开张通

    public TextView cartNumText;

    /**
     * The icon and label currently marked selected; both stay null until the first selectTab call.
     */
    public View selectedView;
    public TextView selectedText;

    public YwyBottomView(Context context) {
        super(context);
        initViews();
    }

    public YwyBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YwyBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_ywy, this);
        homeIcon = findViewById(R.id.view_butywy_home_icon);
        kztIcon = findViewById(R.id.view_butywy_kzt_icon);
        shopIcon = findViewById(R.id.view_butywy_shop_icon);
        ywshopIcon = findViewById(R.id.view_butywy_ywshop_icon);
        cartIcon = findViewById(R.id.view_butywy_cart_icon);
        mineIcon = findViewById(R.id.view_butywy_mine_icon);
        homeText = findViewById(R.id.view_butywy_home_tv);
        kztText = findViewById(R.id.view_butywy_kzt_tv);
        // The shop label is only a local here, since the shop tab never takes part in selection.
        TextView shopText = findViewById(R.id.view_butywy_shop_tv);
        ywshopText = findViewById(R.id.view_butywy_ywshop_tv);
        cartText = findViewById(R.id.view_butywy_cart_tv);
        mineText = findViewById(R.id.view_butywy_mine_tv);
        cartNumText = findViewById(R.id.view_butywy_cart_num);
        findViewById(R.id.view_butywy_home).setOnClickListener(this);
        findViewById(R.id.view_butywy_kzt).setOnClickListener(this);
        findViewById(R.id.view_butywy_shop).setOnClickListener(this);
        findViewById(R.id.view_butywy_ywshop).setOnClickListener(this);
        findViewById(R.id.view_butywy_cart).setOnClickListener(this);
        findViewById(R.id.view_butywy_mine).setOnClickListener(this);


    }

    /**
     * Returns false and changes nothing when both views are already selected, so tapping the
     * current tab posts nothing. Otherwise it clears the previous pair, marks the new one and
     * returns true.
     */
    public final boolean selectTab(View iconView, TextView textView) {
        if (iconView.isSelected() && textView.isSelected()) return false;
        if (selectedText != null && selectedView != null) {
            selectedView.setSelected(false);
            selectedText.setSelected(false);
        }
        selectedView = iconView;
        selectedText = textView;
        selectedView.setSelected(true);
        selectedText.setSelected(true);
        return true;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_butywy_home://首页
                if (selectTab(homeIcon, homeText))
                    MyEvent.sendEvent(333333, R.id.view_butywy_home);
                break;
            case R.id.view_butywy_kzt://开张通
                if (selectTab(kztIcon, kztText))
                    MyEvent.sendEvent(333333, R.id.view_butywy_kzt);
                break;
            // Shop skips selectTab, so the earlier tab stays highlighted and every tap posts the
            // event.
            case R.id.view_butywy_shop://通用商城
                if(!UserStore.isUserComplete()){
                    ChooseUserActivity.launch(getContext());
                    return;
                }
                MyEvent.sendEvent(333333, R.id.view_butywy_shop);
                break;
            case R.id.view_butywy_ywshop://业务员商城
                // The user check comes before selectTab, so a rejected tap leaves the highlight on
                // the previous tab.
                if(!UserStore.isUserComplete()){
                    ChooseUserActivity.launch(getContext());
                    return;
                }
                if (selectTab(ywshopIcon, ywshopText))
                    MyEvent.sendEvent(333333, R.id.view_butywy_ywshop);
                break;
            case R.id.view_butywy_cart://购物车
                if(!UserStore.isUserComplete()){
                    ChooseUserActivity.launch(getContext());
                    return;
                }
                if (selectTab(cartIcon, cartText))
                    MyEvent.sendEvent(333333, R.id.view_butywy_cart);
                break;
            case R.id.view_butywy_mine://我的
                if (selectTab(mineIcon, mineText))
                    MyEvent.sendEvent(333333, R.id.view_butywy_mine);
                break;
        }
    }

    /**
     * A count of 0 hides the badge; any other value, negatives included, is shown as decimal text.
     */
    public void setCartNum(int cartNum) {
        if (cartNum == 0) {
            cartNumText.setVisibility(View.GONE);
        } else {
            cartNumText.setVisibility(View.VISIBLE);
            cartNumText.setText("" + cartNum);
        }
    }

    /**
     * Takes a tab container id and calls performClick on it, so onClick runs as for a real tap and
     * posts event 333333 when the selection changes.
     */
    public void setDefSelection(int id){
        findViewById(id).performClick();
    }

    /**
     * 1 shows only the shop tab, 2 only the ywshop tab and 3 both, while any other value hides
     * both. The remaining tabs are left as they are.
     */
    public void setMenu(int menu) {
        switch (menu) {
            case 1:
                findViewById(R.id.view_butywy_shop).setVisibility(VISIBLE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(GONE);
                break;
            case 2:

                findViewById(R.id.view_butywy_shop).setVisibility(GONE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(VISIBLE);
                break;
            case 3:

                findViewById(R.id.view_butywy_shop).setVisibility(VISIBLE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(VISIBLE);
                break;
            default:
                findViewById(R.id.view_butywy_shop).setVisibility(GONE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(GONE);
                break;
        }
    }
}
