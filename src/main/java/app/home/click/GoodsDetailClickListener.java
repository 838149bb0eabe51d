/*
 * Opens the detail page of one HomeXGoods item on a debounced click. The adapter's context is used
 * both for the login check and to start GoodsDetailActivity with the goods id. The kind value
 * picks a switch branch, but both branches run the same steps.
 */
package app.home.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

import recycler.adapter.MultiTypeAdapter;

public final class GoodsDetailClickListener extends DebouncedClickListener {
    public final int                      kind;
    public final MultiTypeAdapter         adapter;
    public final HomeXGoods goods;

    public GoodsDetailClickListener(MultiTypeAdapter binderAdapter, HomeXGoods arkGoodsInfo, int kind) {
        this.kind = kind;
        this.adapter = binderAdapter;
        this.goods = arkGoodsInfo;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                MultiTypeAdapter binderAdapter = this.adapter;
                // A true result from redirectIfNotLogin skips opening the page.
                if (!CommonUtils.redirectIfNotLogin(binderAdapter.getContext()))
                    GoodsDetailActivity.start(binderAdapter.getContext(), goods.id);
                break;
            default:
                // This assignment compiles only because MultiTypeAdapter is a subtype of
                // BaseQuickAdapter.
                BaseQuickAdapter xbzGoodsAdapter = this.adapter;
                if (!CommonUtils.redirectIfNotLogin(xbzGoodsAdapter.getContext()))
                    GoodsDetailActivity.start(xbzGoodsAdapter.getContext(), goods.id);
                break;
        }
    }
}
