/*
 * Popup that shows a goods item's labels as tabs and its detail text rendered from HTML. The
 * GoodsInfoMsg arrives as the first constructor argument through iniCreateData. initData reads it,
 * so iniCreateData must have run before initData.
 */
package com.daltaro.guoling.main.page_home.zone_all.pop;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.tools.item.GoodsTabsView;

public class GoodsButPop extends BaseXPopup {

    public GoodsTabsView tabsView;
    public TextView msgView;

    public GoodsInfoMsg goodsInfo;

    public GoodsButPop(Context context, int i, Object[] objects) {
        super(context, i, objects);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_but_goods;
    }

    @Override
    public void initView() {
        super.initView();
        tabsView = (GoodsTabsView) findViewById(R.id.pop_but_label);
        msgView = (TextView) findViewById(R.id.pop_but_msg);
        tabsView.setFilterActive(false);
    }

    @Override
    public void initData() {
        super.initData();
        tabsView.addTabs(13, goodsInfo.getLable());
        // detail is treated as HTML markup, so its tags appear as styling rather than as literal
        // text.
        msgView.setText(Html.fromHtml(goodsInfo.detail));
    }

    @Override
    public void iniCreateData(Object... args) {
        super.iniCreateData(args);
        // args[0] must be a GoodsInfoMsg; any other type throws ClassCastException here.
        goodsInfo = (GoodsInfoMsg) args[0];
    }
}
