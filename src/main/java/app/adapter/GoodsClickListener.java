/*
 * Opens goods detail for a tapped item in a BannerAdapter's nested list, using that adapter's
 * context.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

import java.util.List;

public final class GoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final BannerAdapter bannerAdapter;
    public final List goods;

    public GoodsClickListener(BannerAdapter bannerAdapter, List list) {
        this.bannerAdapter = bannerAdapter;
        this.goods = list;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The list is the same trimmed list given to the nested adapter, so position i indexes it
        // directly. The cast fails if an entry is not a Goods.
        Goods goods = (Goods) this.goods.get(i);
        GoodsDetailActivity.start(this.bannerAdapter.getContext(), goods.getId());
    }
}
