/*
 * Returns the chosen goods to the screen that started KefuCreateGoodsActivity. A tap on the child
 * view regmn_lyout takes the adapter item at that position, puts it in the result Intent, sets
 * RESULT_OK and closes the activity; taps on other child views are ignored.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;

//商品item的点击事件
public final class KefuCreateGoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final KefuCreateGoodsActivity activity;

    public KefuCreateGoodsItemClickListener(KefuCreateGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.regmn_lyout) {
            Goods goods = (Goods) adapter.getItem(position);
            Intent intent = new Intent();
            // KefuPriceCreateActivity reads this extra under the same key for request code 100, so
            // the two keys must change together.
            intent.putExtra("goods", goods);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
