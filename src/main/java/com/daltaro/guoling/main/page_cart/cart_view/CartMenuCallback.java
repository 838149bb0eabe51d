/*
 * Reacts to the choices made in the cart menu popup that CartTopViewMenuClick opens. Type 101
 * shows or hides the top view's backgroundView according to menu.isBanji. Type 102 opens a
 * CartZhenpinPop whose CartZhenpinPopCallback passes code 104 on to the top view's listener. Other
 * types are ignored.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.cart_bean.CartMenu;
import com.daltaro.guoling.main.page_cart.pop.CartZhenpinPop;

public final class CartMenuCallback implements OnAppListener.OnViewChangeListener {
    public final CartTopViewMenuClick parent;
    public final CartMenu menu;

    public CartMenuCallback(final CartTopViewMenuClick parent, final CartMenu mm) {
        this.parent = parent;
        this.menu   = mm;
    }

    @Override
    public void onCallback(int type, Object... result) {
        final CartTopViewMenuClick parent = this.parent;

        switch (type) {
            case 101:
                // isBanji was set when the menu opened, to whether backgroundView was gone at that
                // moment, so this step toggles the view.
                parent.topView.backgroundView
                    .setVisibility(this.menu.isBanji ? View.VISIBLE : View.GONE);
                break;

            case 102:
                BaseXPopup popup = new CartZhenpinPop(parent.topView.getContext(),
                        1);
                popup.setOnViewChangeListener(new CartZhenpinPopCallback(this));
                popup.show();
                break;
        }
    }
}
