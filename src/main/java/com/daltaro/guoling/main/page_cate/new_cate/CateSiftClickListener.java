/*
 * Opens the third-level category popup below the fragment's right layout when the top bar is
 * tapped. The popup gets the current childFragments list, and picks come back through
 * CateSelectListener.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main.page_cate.new_cate.pop.NCateSiftPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

import file.ListUtils;

public final class CateSiftClickListener extends DebouncedClickListener {
    public final CateRightFragment fragment;

    public CateSiftClickListener(CateRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Without children there is nothing to pick, so no popup opens.
        if (ListUtils.isEmpty(fragment.childFragments)) return;
        BaseXPopup baseXPopup = new NCateSiftPop(fragment.getContext(), true, 3, new Object[]{fragment.childFragments});
        baseXPopup.setOnViewChangeListener(new CateSelectListener(this));
        baseXPopup.show(fragment.rightLayout);
    }
}
