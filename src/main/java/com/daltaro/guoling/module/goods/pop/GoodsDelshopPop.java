/*
 * Lists shop accounts for a goods item, one GDelAddShopView row per account, inside a layout. A
 * clear button is routed to a shared click dispatcher. The accounts come from the first creation
 * item, and each row reports changes through a GoodsDelshopCallback bound to this popup.
 */
package com.daltaro.guoling.module.goods.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.common.GdelShopAddBean;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.module.goods.view.GDelAddShopView;

import java.util.ArrayList;
import java.util.List;

import app.torraria.GoodsDelshopCallback;

/**
 * 分享账号选中
 */
public class GoodsDelshopPop extends BaseXPopup {


    public GoodsDelshopPop(Context context, int maxWidth, Object... dataItems) {
        super(context, maxWidth, dataItems);
    }

    public LinearLayout shopLayout;
    public List shopList;
    public ImageView clearButton;

    @Override
    public final void iniCreateData(Object... dataItems) {
        super.iniCreateData(dataItems);
        // Any failure reading the first item, such as an empty array or a value that is not a
        // list, leaves an empty list, so initView adds no rows.
        try {
            shopList = (List) dataItems[0];
        } catch (Exception e) {
            shopList = new ArrayList();
        }
        setOverlayNavigationBarMode(536870912);
    }

    @Override
    public final void initListener() {
        super.initListener();
        clearButton.setOnClickListener(new ViewClickDispatcher(this, 24));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_gdel_shop;
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = findViewById(R.id.gdel_shop_clear);
        shopLayout = findViewById(R.id.gdel_shop_lyout);
        // Every element must be a GdelShopAddBean, or the cast throws. Rows are added in list
        // order, and each row gets its own callback instance.
        for (int i = 0; i < shopList.size(); i++) {
            GDelAddShopView itemView = new GDelAddShopView(getContext());
            itemView.setData((GdelShopAddBean) shopList.get(i));
            itemView.setOnViewChangeListener(new GoodsDelshopCallback(this));
            shopLayout.addView(itemView);

        }
    }
}
