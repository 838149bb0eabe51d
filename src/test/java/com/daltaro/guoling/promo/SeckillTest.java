package com.daltaro.guoling.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.tools.item.GoodsItemActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AccountPaths;
import server.MallServer;
import server.PromoPaths;

/** A seckill goods row opens the seckill page: the running slot counts down and its goods are bought. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class SeckillTest {

    @Test
    public void seckillGoodsRowOpensRunningSlotAndBuys() throws Exception {
        MallServer mall = Net.login("shop01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goods goods = new Goods();
        goods.setAc_type(2);
        goods.setId(1001);
        goods.setName("");
        assertTrue(GoodsItemActions.redirectByActivityType(host, goods));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SeckillActivity.class.getName(), intent.getComponent().getClassName());

        SeckillActivity activity = Robolectric.buildActivity(SeckillActivity.class, intent).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("立即抢购"));
        List<String> texts = ScreenReport.show("promo-seckill", activity);
        assertTrue(texts.toString(), texts.contains("秒杀专区") && texts.contains("抢购中") && texts.contains("即将开始"));
        assertTrue(texts.toString(), texts.contains("距结束") && texts.contains("9.90"));
        TextView hh = activity.findViewById(R.id.tv_going_hh);
        assertTrue(hh.getText().toString(), hh.getText().toString().matches("0[01]"));

        RecyclerView list = CouponTest.find(activity.findViewById(R.id.fragment_content), RecyclerView.class);
        View buy = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.tv_btn_buy);
            if (b != null && "立即抢购".contentEquals(((TextView) b).getText())) buy = b;
        }
        buy.performClick();
        Net.await(() -> "抢购成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        View bought = buy;
        Net.await(() -> "已抢购".contentEquals(((TextView) bought).getText()));
        assertFalse(bought.isEnabled());
        PromoPaths promo = mall.part(PromoPaths.class);
        String shop = mall.part(AccountPaths.class).find("shop01").get("id").getAsString();
        assertEquals(1, promo.seckillBought.get(shop).size());
    }
}
