/*
 * Handles the top view's edit/menu button after hiding the search keyboard. For ordinary users it
 * toggles edit mode directly: backgroundView is shown with the label 完成, or hidden with the label
 * 编辑. Salesmen instead get a CartMenuPop anchored at that label. The popup carries a CartMenu and
 * a CartMenuCallback, which applies the choice later.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.CartMenu;
import com.daltaro.guoling.main.page_cart.pop.CartMenuPop;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;
import keyboard.KeyboardUtils;

public final class CartTopViewMenuClick extends DebouncedClickListener {
    public final CartTopView topView;

    public CartTopViewMenuClick(CartTopView v) {
        super();
        this.topView = v;
    }

    @Override
    public void onNoDoubleClick(View v) {
        KeyboardUtils.hideKeyboard(topView.getContext(), topView.searchEdit);
        if (!UserStore.isSalesman()) {
            // Without a backgroundView, the tap does nothing for ordinary users.
            if (this.topView.backgroundView == null) {
                return;
            }

            if (this.topView.backgroundView.getVisibility() != View.VISIBLE) {
                this.topView.setText.setText("完成");
                this.topView.backgroundView
                    .setVisibility(View.VISIBLE);
                return;
            }

            this.topView.setText.setText("编辑");
            this.topView.backgroundView
                .setVisibility(View.GONE);
            return;
        }

        CartMenu menu = new CartMenu();
        // isBanji is true when the edit layer is currently hidden, so choosing it in the menu
        // shows the layer and otherwise hides it. This path does not change the label text.
        menu.isBanji = this.topView.backgroundView.getVisibility() == View.GONE;
        Context context = topView.getContext();
        CartMenuCallback callback = new CartMenuCallback(this, menu);
        CartMenuPop pop = new CartMenuPop(context);
        pop.listener = callback;
        pop.menu = menu;
        pop.setContentView(R.layout.pop_cart_menu);
        pop.showPopupWindow(this.topView.setText);
    }
}
