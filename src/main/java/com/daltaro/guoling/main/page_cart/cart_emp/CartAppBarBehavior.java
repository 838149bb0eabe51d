package com.daltaro.guoling.main.page_cart.cart_emp;

import com.google.android.material.appbar.f;

public final class CartAppBarBehavior extends f {
}
