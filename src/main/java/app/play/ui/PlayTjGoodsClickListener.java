/*
 * Handles child taps in PlayTjShopFragment's goods list. The cate_lyout child opens the goods
 * detail screen, and the cate_add child opens an add popup.
 */
package app.play.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import log.ToastUtils;

public final class PlayTjGoodsClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PlayTjShopFragment fragment;

    public PlayTjGoodsClickListener(PlayTjShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The goods item is read from the fragment's adapter before the id check, so this happens
        // for every tapped child.
        Goods bean = (Goods) fragment.tjShopListView.getAdapter().getData().get(position);
        int id = view.getId();
        if (id == R.id.cate_lyout) {
            GoodsDetailActivity.start(fragment.getContext(), bean.getId());

        } else if (id == R.id.cate_add) {
            // Example: a stock number of 0 shows the no-stock toast instead of the popup. Any
            // positive stock builds an add bean from the goods and shows GoodsAddPop in mode 1.
            if (bean.getStockNum() > 0) {
                new GoodsAddPop(fragment.getContext(), 1, new Object[]{GoodsAddPop.buildAddBean(bean)}).show();
            } else {
                ToastUtils.show("该商品暂无库存");
            }
        }
    }

}
