/*
 * Drop-down cart menu anchored beside a view, offering an edit/done toggle and a gift entry. The
 * gift entry is shown only when UserStore.isSalesman() returns true. The caller must set menu
 * before the content view is created, because onViewCreated reads menu.isBanji. The caller must
 * also set listener before any click, because both button listeners call it right after
 * dismissing. Show and dismiss use scale animations built the same way, with the direction pairs
 * swapped between them.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.CartMenu;
import com.daltaro.guoling.main.page_cart.cart_view.CartMenuCallback;
import com.daltaro.guoling.manage.UserStore;

import app.map.AnimationBuilder;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;

/**
 * 购物车菜单弹窗：编辑/完成和赠品入口.
 */
public class CartMenuPop extends BasePopupWindow {
    public CartMenuCallback listener;
    public TextView editButton;
    public TextView zpButton;
    public CartMenu menu;

    public CartMenuPop(Context context) {
        super(context);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationBuilder ok = new AnimationBuilder(19);
        razerdp.util.animation.ScaleConfig h2 = new razerdp.util.animation.ScaleConfig();
        h2.d(Direction.RIGHT, Direction.TOP);
        h2.e(Direction.LEFT, Direction.BOTTOM);
        h2.c = 250;
        ok.addAnimation(h2);
        return ok.createInAnimation();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        // Built exactly like the show animation except that the direction pairs passed to d and e
        // are swapped, and createOutAnimation is used.
        AnimationBuilder ok = new AnimationBuilder(19);
        razerdp.util.animation.ScaleConfig h2 = new razerdp.util.animation.ScaleConfig();
        h2.d(Direction.LEFT, Direction.BOTTOM);
        h2.e(Direction.RIGHT, Direction.TOP);
        h2.c = 250;
        ok.addAnimation(h2);
        return ok.createOutAnimation();
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        //弹窗紧贴在控件后面
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE,
                GravityMode.RELATIVE_TO_ANCHOR);
        //添加重力
        setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        //背景全透明
        setBackgroundColor(Color.TRANSPARENT);

        editButton = (TextView) findViewById(R.id.cmunu_bianji);
        // isBanji true gives the label "编辑" and false gives "完成". The edit click reports 101 in
        // both states, so this label is the only place the mode shows in this class.
        editButton.setText(menu.isBanji ? "编辑" : "完成");
        zpButton = (TextView) findViewById(R.id.cmunu_zp);
        // Visibility is decided once, when the view is created. A change to UserStore later is not
        // reflected until the content view is created again.
        if (UserStore.isSalesman()) {
            zpButton.setVisibility(View.VISIBLE);
        } else {
            zpButton.setVisibility(View.GONE);
        }
        //绑定事件
        bindListener();
    }

    /**
     * Must run after both buttons are found by findViewById, since it attaches listeners to those
     * fields.
     */
    private void bindListener() {
        editButton.setOnClickListener(new CartMenuEditClickListener(this));
        zpButton.setOnClickListener(new CartMenuZpClickListener(this));
    }
}
