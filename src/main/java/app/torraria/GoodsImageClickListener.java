/*
 * A click on the goods image loads the first picture's watermark image as a bitmap and passes it
 * to WxShareListener, which shares the goods to WeChat.
 */
package app.torraria;

import android.view.View;

import com.bumptech.glide.Glide;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.pop.GdelSearchPop;
import com.daltaro.guoling.tools.CallbackBitmapTarget;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsImageClickListener extends DebouncedClickListener {
    public final GdelSearchPop pop;


    public GoodsImageClickListener(GdelSearchPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // An empty picture list makes get(0) throw here.
        String watermark = ((Goods.Img) pop.goodsDetail.getPictures().get(0)).getWatermark();
        // The share listener holds this instance so it can reach pop and its goodsDetail.
        WxShareListener listener = new WxShareListener(this);
        // Load a small thumbnail, then share it to WeChat
        Glide.with(MyApp.instance)
                .asBitmap()
                .override(100)
                .load(watermark)
                .into(new CallbackBitmapTarget(listener));
    }
}
