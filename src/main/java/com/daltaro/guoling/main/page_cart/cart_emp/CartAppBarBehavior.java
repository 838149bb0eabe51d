package com.daltaro.guoling.main.page_cart.cart_emp;


import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag callback of the empty cart's app bar: the bar cannot be dragged by touch, it only moves
 * with the recommendation list.
 */
public final class CartAppBarBehavior extends AppBarLayout.Behavior.DragCallback {

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
