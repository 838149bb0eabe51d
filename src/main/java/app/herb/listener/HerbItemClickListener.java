/*
 * Handles child clicks on herb list rows whose ids match the chr_add and chr_lyout targets. The
 * add button opens a quantity pop-up for the product, the row body opens its detail page, and a
 * product id of 0 is rejected with a toast.
 */
package app.herb.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_home.chinese_herb.ChineseHerbActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import com.lornelio.xbase.ui.other.CmToast;

public final class HerbItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ChineseHerbActivity activity;

    public HerbItemClickListener(ChineseHerbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The product is read from the activity's rootListView adapter rather than from the
        // adapter argument, so both must hold the same list. The position must also be valid for
        // that list.
        Goods bean = (Goods) activity.rootListView.getAdapter().getData().get(position);
        switch (view.getId()) {
            case R.id.chr_add:
                if (bean.getId() == 0) {
                    CmToast.showLong(activity, "未查询到商品信息");
                    return;
                }
                // The pop-up gets a one-element array holding the add bean built from this
                // product.
                GoodsAddPop pop = new GoodsAddPop(activity, 1, new Object[]{GoodsAddPop.buildAddBean(bean)});
                pop.show();
                break;
            case R.id.chr_lyout:
                if (bean.getId() == 0) {
                    CmToast.showLong(activity, "未查询到商品信息");
                    return;
                }
                // Ids other than the two handled ones fall through the switch with no action.
                GoodsDetailActivity.start(activity, bean.getId());
                break;
        }
    }
}
