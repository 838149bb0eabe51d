/*
 * Binds each Goods row by passing the item and its holder to the GoodsItemView found in the row
 * layout, which takes over filling the row.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.item.GoodsItemView;

import java.util.List;

public class GoodsItemAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public GoodsItemAdapter(int layoutResId, @Nullable List<Goods> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Goods item) {
        GoodsItemView giv = helper.getView(R.id.view_goods_item);
        giv.bindGoods(item, helper);
    }

}
