/*
 * Feeds HomeXGoods values into DensityUtils.showPrice and checks the two TextViews it fills. The
 * price is written with a ¥ sign and two decimals. The crossed price is shown struck through only
 * when it is higher and the current price is not zero. When pricing is disabled the price reads
 * 审核中 and the original is hidden.
 */
package display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.bean.home_bean.HomeXGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The price pair of goods cells: current price, struck-through original only when higher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DensityUtilsTest {

    /**
     * JUnit builds a new test instance for each test method, so these views start fresh in each
     * test but are reused across the calls inside one test.
     */
    private final TextView price = new TextView(RuntimeEnvironment.getApplication());
    private final TextView original = new TextView(RuntimeEnvironment.getApplication());

    private static HomeXGoods goods(String price, String crossed, boolean enabled) {
        HomeXGoods goods = new HomeXGoods();
        goods.price = price;
        goods.crossed_price = crossed;
        goods.priceEnable = enabled;
        return goods;
    }

    @Test
    public void originalPriceShowsOnlyAboveCurrent() {
        // "12.5" is padded to two decimals as ¥12.50, and 15 is above 12.5, so the original shows
        // as ¥15.00 with strike-through.
        DensityUtils.showPrice(goods("12.5", "15", true), price, original);
        assertEquals("¥12.50", price.getText().toString());
        assertEquals("¥15.00", original.getText().toString());
        assertEquals(View.VISIBLE, original.getVisibility());
        assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // An equal crossed price hides the original, so it has to be strictly higher.
        DensityUtils.showPrice(goods("12.5", "12.5", true), price, original);
        assertEquals(View.GONE, original.getVisibility());
        // A zero price is still written as ¥0.00, but the original is hidden even though 15 is
        // higher.
        DensityUtils.showPrice(goods("0", "15", true), price, original);
        assertEquals("¥0.00", price.getText().toString());
        assertEquals(View.GONE, original.getVisibility());
    }

    @Test
    public void hiddenPriceReadsUnderReview() {
        // With priceEnable false the crossed price is hidden as well, whatever its value.
        DensityUtils.showPrice(goods("12.5", "15", false), price, original);
        assertEquals("审核中", price.getText().toString());
        assertEquals(View.GONE, original.getVisibility());
        // A null original view is accepted, and only the price is filled.
        DensityUtils.showPrice(goods("12.5", "15", true), price, null);
        assertEquals("¥12.50", price.getText().toString());
    }
}
