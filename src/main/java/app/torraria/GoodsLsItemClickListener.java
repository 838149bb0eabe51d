/*
 * Tapping a row in the goods history popup opens that product's detail page, or shows a toast when
 * the row has no product id.
 */
package app.torraria;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.GdelLsjl;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.goods.pop.GoodsLsPop;
import com.lornelio.xbase.ui.other.CmToast;

public final class GoodsLsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GoodsLsPop pop;


    public GoodsLsItemClickListener(GoodsLsPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GdelLsjl gdelLsjl = (GdelLsjl) pop.itemList.get(position);
        // An id of 0 means the row has no product, so a long toast is shown and no page opens.
        if (gdelLsjl.dataItem.getId() == 0) {
            CmToast.showLong(pop.getContext(), "未查询到商品信息");
        } else {
            GoodsDetailActivity.start(pop.getContext(), gdelLsjl.dataItem.getId());
        }
    }
}
