/*
 * Receives child-view clicks from a BaseQuickAdapter and takes no action on any of them.
 */
package com.daltaro.guoling.main.page_home.home.flgmt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class EmptyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
