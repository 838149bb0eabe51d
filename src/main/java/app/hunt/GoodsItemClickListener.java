/*
 * Opens the goods detail page for a tapped inner-list row, using the outer HuntBangAdapter's
 * context.
 */
package app.hunt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

import java.util.List;

/**
 * 文 件 名: GoodsItemClickListener
 * 功    能: 商品点击事件
 */
public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HuntBangAdapter adapter;
    public final List<Goods> goods;

    public GoodsItemClickListener(HuntBangAdapter adapter, List<Goods> goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the captured list, not the adapter argument, so it must be the same
        // list the inner adapter shows or the wrong goods opens.
        Goods goodsItem = this.goods.get(position);
        GoodsDetailActivity.start(HuntBangAdapter.getAdapterContext(this.adapter), goodsItem.getId());
    }
}
