/*
 * One debounced click handler serves the three controls of KefuPriceCreateActivity, with the
 * action fixed at construction. Action 1 opens the goods picker for request 100, 0 validates and
 * submits, and any other value opens the member picker for request 101. Submission checks the
 * goods, then the member, then the typed price, stopping with a toast at the first one missing. It
 * then shows the loading view and posts the form with KefuPriceCreateSubmitCallback, which hides
 * the loading view when the request ends.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.HashMap;

import log.ToastUtils;
import util.EditTextUtil;

public final class KefuPriceCreateClickListener extends DebouncedClickListener {
    public final KefuPriceCreateActivity activity;
    public final int action;

    public KefuPriceCreateClickListener(KefuPriceCreateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0:
                if (activity.selectedGoods == null) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                if (activity.selectedMember == null) {
                    ToastUtils.show("请选择会员");
                    return;
                }
                // Only emptiness is checked here, so any non-empty text is sent as member_price.
                String setPrice = EditTextUtil.getText(activity.priceInput);
                if (TextUtils.isEmpty(setPrice)) {
                    ToastUtils.show("请输入设置价格");
                    return;
                }
                activity.showLoadingView();
                // The goods fields are copied from the selected goods at submit time; price
                // carries its selling price and member_price the value typed in.
                HashMap params = new HashMap<>();
                params.put("goods_id", activity.selectedGoods.getId());
                params.put("user_id", activity.selectedMember.id);
                params.put("goods_name", activity.selectedGoods.getName());
                params.put("specification", activity.selectedGoods.getSpecification());
                params.put("manufacturer_name", activity.selectedGoods.getManufacturerName());
                params.put("price", activity.selectedGoods.getSellingPrice());
                params.put("member_price", setPrice);
                params.put("expiration_date", activity.selectedGoods.getExpirationDate());
                params.put("production_date", activity.selectedGoods.getProductionDate());
                OKHttp.post(params, "https://www.shop.example//api/salesman/user_price/create", new KefuPriceCreateSubmitCallback(activity, MyApp.instance));
                break;
            case 1:
                Intent goodsIntent = new Intent(activity, KefuCreateGoodsActivity.class);
                activity.startActivityForResult(goodsIntent, 100);
                break;
            default:
                Intent memberIntent = new Intent(activity, KefuCreateMemberActivity.class);
                activity.startActivityForResult(memberIntent, 101);
        }
    }
}
