/*
 * Item click handler for a BaseQuickAdapter list whose onItemClick ignores its arguments, so
 * tapping items has no effect.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VipItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
    }
}
