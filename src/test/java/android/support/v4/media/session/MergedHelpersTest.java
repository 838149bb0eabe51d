/*
 * Checks the cart quantity rules of MergedHelpers on Goods built from six numbers. p gives the
 * step, q the first quantity, and j corrects a typed quantity and adds a message. h and i add or
 * take away one step while staying within the minimum and the limit.
 */
package android.support.v4.media.session;

import static org.junit.Assert.assertEquals;

import cart.CartNumberResult;

import com.daltaro.guoling.bean.goods.Goods;

import org.junit.Test;

/** What a shop may put in its cart: step, first quantity, plus, minus and correction. */
public class MergedHelpersTest {

    /**
     * The arguments, in order, are the step value, the is_zbz flag, the middle package size, the
     * minimum, the maximum and the restriction flag.
     */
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
        assertEquals(3, MergedHelpers.p(goods(3, 1, 10, 0, 0, 0)), 0);
        assertEquals(10, MergedHelpers.p(goods(0, 1, 10, 0, 0, 0)), 0);
        assertEquals(1, MergedHelpers.p(goods(0, 0, 10, 0, 0, 0)), 0);
        // the first quantity is the least multiple of the step reaching the minimum
        assertEquals("6", MergedHelpers.q(goods(3, 0, 0, 5, 0, 0)));
        assertEquals("10", MergedHelpers.q(goods(0, 1, 10, 5, 0, 0)));
        // With minimum 0 and no step source, the first quantity is still one step, 1.
        assertEquals("1", MergedHelpers.q(goods(0, 0, 0, 0, 0, 0)));
    }

    @Test
    public void typedQuantityIsCorrected() {
        Goods goods = goods(0, 1, 10, 5, 35, 1);
        // The step of 10 comes from the middle package; 3 is below the minimum 5, and the first
        // multiple of 10 reaching it is 10.
        assertResult(10, "最低购买10", MergedHelpers.j(goods, 3));
        assertResult(20, "购买数量须为10的倍数", MergedHelpers.j(goods, 14));
        // 40 is over the limit of 35, so it drops to 30, the largest multiple of 10 not above it.
        assertResult(30, "限购35", MergedHelpers.j(goods, 40));
        assertResult(30, "", MergedHelpers.j(goods, 30));
        // without restriction, or with a negative maximum, there is no limit
        assertResult(1000, "", MergedHelpers.j(goods(0, 1, 10, 5, 35, 0), 1000));
        assertResult(1000, "", MergedHelpers.j(goods(0, 1, 10, 5, -1, 1), 1000));
        // 1.2 is rounded up to the next multiple of 0.5.
        assertResult(1.5, "购买数量须为0.5的倍数", MergedHelpers.j(goods(0.5, 0, 0, 0, 0, 0), 1.2));
    }

    @Test
    public void plusAndMinusMoveByOneStepWithinBounds() {
        Goods goods = goods(0, 1, 10, 5, 35, 1);
        assertResult(30, "", MergedHelpers.h(goods, 20));
        // 30 plus one step would be 40, which is over 35, so the quantity stays at 30 with the
        // limit message.
        assertResult(30, "限购35", MergedHelpers.h(goods, 30));
        assertResult(10, "", MergedHelpers.h(goods, 0));
        assertResult(20, "", MergedHelpers.i(goods, 30));
        assertResult(10, "最低购买10", MergedHelpers.i(goods, 10));
    }
}
