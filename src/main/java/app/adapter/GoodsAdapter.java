/*
 * Binds a Goods row: name, manufacturer, specification, image and tag view. It then shows either
 * the selling price, with an optional struck-through retail price, or a pending-review label.
 */
package app.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsTabsView;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, @Nullable List<Goods> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Goods item) {
        // Taps on the add button and on the row layout are registered as child clicks, which reach
        // the adapter's child-click listener rather than its item-click listener.
        helper.addOnClickListener(R.id.home_but_add, R.id.home_but_lyout);
        helper.setText(R.id.home_but_name, item.getName());
        helper.setText(R.id.home_but_cj, item.getManufacturerName());
        helper.setText(R.id.home_but_gg, item.getSpecification());
        // A selling price that is null or not numeric throws inside the try and leaves prise at 0,
        // which later hides the retail price.
        double prise = 0;
        try {
            prise = Double.parseDouble(item.getSellingPrice());
        } catch (Exception e) {
        }

        if (item.isPriceEnable()) {
            helper.setText(R.id.home_but_price, PriceFormatter.formatPrice(item.getSellingPrice()));
            helper.setGone(R.id.home_but_yprice, true);
            // The retail price shows only when it is set and above a selling price greater than
            // 0.009. For example, selling "12.50" with retail 15.0 shows 15.0 struck through; a
            // selling price of "0", or one that fails to parse, hides it.
            if (item.isPriceEnable() && item.getRetailPrice() != null && prise > 0.009 && item.getRetailPrice() > prise) {
                TextView tv = helper.getView(R.id.home_but_yprice);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
                helper.setText(R.id.home_but_yprice, PriceFormatter.formatRetailPrice(item.getRetailPrice()));
                helper.setGone(R.id.home_but_yprice, true);
            } else {
                helper.setGone(R.id.home_but_yprice, false);
            }
        } else {
            // Without an enabled price the row shows a fixed review label in place of the price,
            // and the retail price view is set to GONE.
            helper.setText(R.id.home_but_price, "审核中");
            helper.setGone(R.id.home_but_yprice, false);
        }
        ImageLoader.loadGoodsImage(helper.getView(R.id.home_but_img), item.getImg());
        GoodsTabsView giv = helper.getView(R.id.home_but_tabs);
        giv.setTabs(item);
    }

}
