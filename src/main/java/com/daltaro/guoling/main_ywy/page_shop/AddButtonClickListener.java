/*
 * Lets a tap on a goods row's add control open the add popup for that row's goods. The adapter's
 * data list supplies the goods, and an ItemChangedListener bound to the same adapter and position
 * lets the popup refresh that row afterwards.
 */
package com.daltaro.guoling.main_ywy.page_shop;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class AddButtonClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final YwyShopFragment fragment;

    public AddButtonClickListener(YwyShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any failure, such as a position outside the data list or a row that is not Goods, is logged
     * and the tap is ignored.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            Goods goods = ((Goods) adapter.getData().get(position));
            int viewId = view.getId();
            // Other child views of the row fall through with no action.
            if (viewId == R.id.regmn_add_view) {
                GoodsItemActions.showAddPopup(fragment.getContext(), goods, new ItemChangedListener(adapter, position));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
