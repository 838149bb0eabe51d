package android.support.v4.media.session;

import static org.junit.Assert.assertEquals;

import cart.CartNumberResult;

import com.daltaro.guoling.bean.goods.Goods;

import org.junit.Test;

/** What a shop may put in its cart: step, first quantity, plus, minus and correction. */
public class g_2Test {

    private static Goods goods(double step, int middleOnly, double middle, double min, double max, int restricted) {
        Goods goods = new Goods();
        goods.setStepValue(step);
        goods.setIs_zbz(middleOnly);
        goods.setPackages(middle);
        goods.setMinimum(min);
        goods.setMaximum(max);
        goods.setRestriction(restricted);
        return goods;
    }

    private static void assertResult(double number, String message, CartNumberResult result) {
        assertEquals(number, result.number, 1e-9);
        assertEquals(message, result.message);
    }

    @Test
    public void stepComesFromStepValueThenMiddlePackage() {
        assertEquals(3, g_2.p(goods(3, 1, 10, 0, 0, 0)), 0);
        assertEquals(10, g_2.p(goods(0, 1, 10, 0, 0, 0)), 0);
        assertEquals(1, g_2.p(goods(0, 0, 10, 0, 0, 0)), 0);
        // the first quantity is the least multiple of the step reaching the minimum
        assertEquals("6", g_2.q(goods(3, 0, 0, 5, 0, 0)));
        assertEquals("10", g_2.q(goods(0, 1, 10, 5, 0, 0)));
        assertEquals("1", g_2.q(goods(0, 0, 0, 0, 0, 0)));
    }

    @Test
    public void typedQuantityIsCorrected() {
        Goods goods = goods(0, 1, 10, 5, 35, 1);
        assertResult(10, "最低购买10", g_2.j(goods, 3));
        assertResult(20, "购买数量须为10的倍数", g_2.j(goods, 14));
        assertResult(30, "限购35", g_2.j(goods, 40));
        assertResult(30, "", g_2.j(goods, 30));
        // without restriction, or with a negative maximum, there is no limit
        assertResult(1000, "", g_2.j(goods(0, 1, 10, 5, 35, 0), 1000));
        assertResult(1000, "", g_2.j(goods(0, 1, 10, 5, -1, 1), 1000));
        assertResult(1.5, "购买数量须为0.5的倍数", g_2.j(goods(0.5, 0, 0, 0, 0, 0), 1.2));
    }

    @Test
    public void plusAndMinusMoveByOneStepWithinBounds() {
        Goods goods = goods(0, 1, 10, 5, 35, 1);
        assertResult(30, "", g_2.h(goods, 20));
        assertResult(30, "限购35", g_2.h(goods, 30));
        assertResult(10, "", g_2.h(goods, 0));
        assertResult(20, "", g_2.i(goods, 30));
        assertResult(10, "最低购买10", g_2.i(goods, 10));
    }
}
