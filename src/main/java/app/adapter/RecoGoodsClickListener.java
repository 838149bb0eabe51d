/*
 * Opens goods detail for a tapped item in a RecommendAdapter grid. It reads the adapter's context
 * through that adapter's static accessors.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

public final class RecoGoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RecommendAdapter adapter;
    public final List goods;

    public RecoGoodsClickListener(RecommendAdapter adapter, List list) {
        this.adapter = adapter;
        this.goods = list;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List list = this.goods;
        Goods goods = (Goods) list.get(i);
        // An entry whose id is 0 shows a long toast saying no goods information was found, and
        // detail is not opened.
        if (goods.getId() == 0) {
            CmToast.showLong(RecommendAdapter.getToastContext(this.adapter), "未查询到商品信息");
            return;
        }
        GoodsDetailActivity.start(RecommendAdapter.getDetailContext(this.adapter), ((Goods) list.get(i)).getId());
    }

}
