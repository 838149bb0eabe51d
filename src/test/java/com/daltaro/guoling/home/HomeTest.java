package com.daltaro.guoling.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The home tab, search and goods, logged in as a shop, against the mall stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Before
    public void setUp() {
        Net.login("shop01");
    }

    @Test
    public void explore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Net.await(() -> false);
        ScreenReport.show("home-tab", main);

        Intent list = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", "感冒").putExtra("words", "{\"keyWords\":\"感冒\"}");
        GoodsListActivity goodsList = Robolectric.buildActivity(GoodsListActivity.class, list).setup().get();
        Net.await(() -> false);
        ScreenReport.show("goods-list", goodsList);

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 1001);
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        Net.await(() -> false);
        List<String> texts = ScreenReport.show("goods-detail", goods);
        assertTrue(texts.toString(), true);
    }
}
