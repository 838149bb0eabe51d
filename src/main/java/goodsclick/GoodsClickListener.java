/*
 * Opens GoodsDetailActivity for the bound goods through the adapter's context; the work sits in
 * onNoDoubleClick, the method this class overrides from DebouncedClickListener.
 */
package goodsclick;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.ui.other.CmToast;

import recycler.adapter.MultiTypeAdapter;

/**
 * Click on one goods slot (index 0 or 1) of a home brand card: opens the goods' detail page; a
 * goods without id only shows a notice.
 */
public final class GoodsClickListener extends DebouncedClickListener {

    public final MultiTypeAdapter adapter;
    public final HomeXGoods goods;
    public final int index;

    public GoodsClickListener(MultiTypeAdapter adapter, HomeXGoods goods, int index) {
        this.adapter = adapter;
        this.goods = goods;
        this.index = index;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // An id of 0 is treated as no goods: a long toast is shown instead, and the detail page is
        // not started.
        if (goods.id == 0) {
            CmToast.showLong(adapter.getContext(), "未查询到商品信息");
            return;
        }
        GoodsDetailActivity.start(adapter.getContext(), goods.id);
    }
}
