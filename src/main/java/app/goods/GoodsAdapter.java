/*
 * Shows a list of Goods in the re_zone_goods layout. Each row's GoodsItemView does all of the
 * binding, given the Goods and the view holder.
 */
package app.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.item.GoodsItemView;

import java.util.ArrayList;

/*商品列表的Adapter*/
public final class GoodsAdapter extends BaseQuickAdapter{
    public GoodsAdapter(ArrayList<Goods> list_Goods) {
        super(R.layout.re_zone_goods, list_Goods);
    }

    @Override
    public final void convert(final BaseViewHolder helper, Object o) {


        GoodsItemView itemView = helper.getView(R.id.view_goods_item);

        //将 Object o 转换为 Goods 类型
        Goods goodsBean = (Goods) o;
        // The holder is passed along so the item view can work with the row's other views or click
        // handling.
        itemView.bindGoods(goodsBean, helper);
        

    }
}
