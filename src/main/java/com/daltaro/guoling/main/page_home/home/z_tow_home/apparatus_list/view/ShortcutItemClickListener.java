/*
 * Opens GoodsListActivity for a tapped shortcut category, passing the category name and a
 * GoodsWords model filled with its id and name.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

public final class ShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ApparShortcutView shortcutView;

    public ShortcutItemClickListener(ApparShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ApparShortcutView shortcut = shortcutView;
        // Reads from the view's data field, which setData keeps in step with the adapter's list,
        // so position selects the tapped category.
        NewCateBean bean = shortcut.data.get(position);
        GoodsWords model = new GoodsWords();
        model.newCategoryLabelId = bean.id;
        model.cateName = bean.name;
        GoodsListActivity.start(shortcut.getContext(), model.cateName, model);
    }
}
