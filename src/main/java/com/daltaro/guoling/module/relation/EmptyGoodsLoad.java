/*
 * Load state for goods lists that supplies the goods-specific layout shown when the list has no
 * items.
 */
package com.daltaro.guoling.module.relation;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.load.YygLoad;

public final class EmptyGoodsLoad extends YygLoad {
    @Override
    public final int getEmptyLayoutId() {
        return R.layout.layout_list_goods_empty;
    }
}
