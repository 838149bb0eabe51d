/*
 * Dispatches cart-page view callbacks by code. Code 101 writes a search keyword into the list's
 * filter bean and reloads. Code 102 opens the common list screen, 103 finishes the hosting
 * activity, and 104 reloads the list. Each branch catches and logs its own exception, so a failing
 * action never reaches the caller. Codes not listed are ignored.
 */
package com.daltaro.guoling.main.page_cart;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.daltaro.guoling.ui.activits.CommonListActivity;

public final class CartEventListener implements OnAppListener.OnViewChangeListener {

    /**
     * Fragment whose list view and activity these callbacks act on.
     */
    public final CartFragment fragment;

    public CartEventListener(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onCallback(int position, Object... args) {
        switch (position) {
            case 101:
                try {
                    // args[0] must be a String; a missing or non-String argument throws, is
                    // logged, and leaves the filter unchanged.
                    String keyword = (String) args[0];
                    CartSiftBean sift = fragment.listView.getSiftBean();
                    sift.keyword = keyword;
                    // The keyword is written into the bean from getSiftBean, and that bean is then
                    // assigned to siftBean so that refreshLoading filters with it.
                    fragment.listView.siftBean = fragment.listView.getSiftBean();
                    fragment.listView.refreshLoading();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case 102:
                try {
                    CommonListActivity.startList(fragment.getContext(), 1, true);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case 103:
                try {
                    // getActivity returns null once the fragment is detached, so finishing is
                    // skipped in that case.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case 104:
                try {
                    fragment.listView.refreshLoading();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
        }
    }

}
