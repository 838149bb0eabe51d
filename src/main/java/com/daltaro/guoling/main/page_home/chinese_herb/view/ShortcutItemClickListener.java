/*
 * Click handler for the shortcut row: it reads the entry at the tapped position from the view's
 * items list as a HomeBanner and passes it, with the view's context, to AppUtils.openBanner.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.view.View;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

public final class ShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChShortcutView shortcutView;

    public ShortcutItemClickListener(ChShortcutView view) {
        this.shortcutView = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.openBanner(shortcutView.getContext(), (HomeBanner) shortcutView.items.get(position));
    }
}
