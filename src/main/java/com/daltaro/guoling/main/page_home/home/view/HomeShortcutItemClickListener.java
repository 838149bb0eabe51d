/*
 * Opens the link of a tapped shortcut entry. It passes the entry's targetType and url, read from
 * the host's items list at that position, to AppUtils.openLinkByType.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeEntry;

final public class HomeShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeShortcutView shortcutView;

    public HomeShortcutItemClickListener(HomeShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        AppUtils.openLinkByType(shortcutView.getContext(), ((HomeEntry) shortcutView.items.get(pos)).targetType,((HomeEntry) this.shortcutView.items.get(pos)).url);
    }
}
