/*
 * Opens a brand's goods list when an item of the brand adapter is tapped. The brand is read from
 * the HomeXBrandView's brands list at the clicked position. Nothing opens when
 * CommonUtils.redirectIfNotLogin returns true.
 */
package app.home.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.Brand;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.home.view.xbrand.HomeXBrandView;
import com.daltaro.guoling.tools.CommonUtils;

public final class BrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final        HomeXBrandView     brandView;

    public BrandItemClickListener(HomeXBrandView homeXBrandView) {
        this.brandView = homeXBrandView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        HomeXBrandView brandFloorView = this.brandView;
        if (!CommonUtils.redirectIfNotLogin(brandFloorView.getContext())) {
            GoodsWords goodsWords = new GoodsWords();
            // The clicked position must be a valid index into brands. Concatenating with "" turns
            // the id into a string, so id 42 becomes "42", and the brand name becomes the list
            // title.
            goodsWords.brandId = "" + ((Brand) brandFloorView.brands.get(i)).id;
            GoodsListActivity.start(brandFloorView.getContext(), ((Brand) brandFloorView.brands.get(i)).name, goodsWords);
        }
    }
}
