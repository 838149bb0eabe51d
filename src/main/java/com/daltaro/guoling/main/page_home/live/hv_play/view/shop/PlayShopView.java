/*
 * Shows one goods item as a card. iniView finds the text and image views, initListener attaches
 * click handlers to the buy and price views, and setData fills them from the nested goods.goods
 * object. setData and initListener use the fields that iniView assigns, so iniView must run first.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.view.shop;

import animation.AvatarClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.gardevan.live.bean.GoodsData;

import listener.BrandMoreClickListener;

public class PlayShopView  extends BaseXViewGroup {

    public TextView nameView;
    public TextView manufacturerView;
    public TextView specView;
    public TextView priceView;
    public TextView buyView;
    public ImageView thumbView;
    /**
     * Holds the item last passed to setData; it is null until then.
     */
    public GoodsData goods;
    public PlayShopView(Context context) {
        super(context);
    }

    public PlayShopView(Context context, AttributeSet set) {
        super(context, set);
    }

    public PlayShopView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public final void iniView() {
        super.iniView();
        nameView = (TextView) findViewById(R.id.play_name);
        thumbView = (ImageView) findViewById(R.id.play_img);
        manufacturerView = (TextView) findViewById(R.id.play_gs);
        specView = (TextView) findViewById(R.id.play_gg);
        priceView = (TextView) findViewById(R.id.play_price);
        buyView = (TextView) findViewById(R.id.play_ok);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // The buy view's handler is given this card. The price view's handler is built with code
        // 16 only.
        buyView.setOnClickListener(new BrandMoreClickListener(this));
        priceView.setOnClickListener(new AvatarClickListener(16));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_shop;
    }

    public void setData(GoodsData goods){
        this.goods = goods;

        // setData needs goods and goods.goods to be non-null, or these reads throw
        // NullPointerException.
        nameView.setText(goods.goods.name);
        manufacturerView.setText(goods.goods.manufacturerName);
        specView.setText(goods.goods.specification);
        // The price is shown through PriceFormatter rather than as the raw field value.
        priceView.setText(PriceFormatter.format(goods.goods.price));

        // The thumbnail URL from goods.goods is loaded into thumbView through ImageLoader.
        ImageLoader.loadImageWithDefault(thumbView,goods.goods.thumbnail);
    }


}
