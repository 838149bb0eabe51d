/*
 * Checks ToastUtils' decimal arithmetic: add and multiply give exact decimal results, and divide
 * rounds half up to the scale it is given.
 */
package log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The exact decimal arithmetic of cart totals and buy steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilsTest {

    @Test
    public void sumsAndProductsAreExactDecimals() {
        // With plain doubles 0.1 + 0.2 gives 0.30000000000000004. A delta of 0 passes only when
        // the sum is done in decimal.
        assertEquals(0.3, ToastUtils.add(0.1, 0.2), 0);
        assertEquals(59.7, ToastUtils.multiply(3, 19.9), 0);
    }

    @Test
    public void divisionRoundsHalfUpToScale() throws IllegalAccessException {
        // The scale comes first: 10 / 3 = 3.333… rounds to 3.33 at scale 2.
        assertEquals(3.33, ToastUtils.divide(2, 10, 3), 0);
        // 1.005 / 1 rounds half up at scale 2 to 1.01.
        assertEquals(1.01, ToastUtils.divide(2, 1.005, 1), 0);
        try {
            // A negative scale is refused with IllegalAccessException before any division takes
            // place.
            ToastUtils.divide(-1, 1, 1);
            fail("negative scale");
        } catch (IllegalAccessException expected) {
        }
        try {
            ToastUtils.divide(2, 1, 0);
            fail("division by zero");
        } catch (ArithmeticException expected) {
        }
    }
}
