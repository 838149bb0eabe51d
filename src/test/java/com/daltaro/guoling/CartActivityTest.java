/*
 * Robolectric tests of the cart screen against the MallServer that Net.login returns. Each test
 * puts goods into shop01's cart on the server through BuyPaths, builds CartActivity, and waits
 * until the goods are drawn. It then checks the screen's texts and, after a tap, the server's cart
 * entries. The tap, popup and key helpers come from BuyFlowTest.
 */
package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.ui.activits.CartActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.AccountPaths;
import server.BuyPaths;
import server.HomePaths;
import server.MallServer;

/** The cart lists the stand-in's cart, totals the selected goods, and the select-all box unselects them there too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class CartActivityTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        // Runs after every test so that answers still on their way arrive here rather than in the
        // next test.
        Net.settle();
    }

    @Test
    public void listsServerCartAndTotalFollowsSelection() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        JsonObject first = mall.part(HomePaths.class).goods.get(0).getAsJsonObject();
        JsonObject second = mall.part(HomePaths.class).goods.get(1).getAsJsonObject();
        buy.add(user, first.get("id").getAsString(), 2, 1);
        buy.add(user, second.get("id").getAsString(), 2, 1);
        String firstName = first.get("name").getAsString();
        String secondName = second.get("name").getAsString();
        // The expected total is two of each goods at the unit price BuyPaths.price gives for a
        // quantity of two, which is the count added just above.
        double sum = 2 * BuyPaths.price(first, 2) + 2 * BuyPaths.price(second, 2);

        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        // the fragment's own total: the rows hold views named tv_price too
        TextView total = ((CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content)).priceText;
        // The second goods' name showing means the cart answer has been drawn, so the total is
        // read only after that.
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains(secondName));
        List<String> texts = ScreenReport.show("cart-list", activity);
        assertTrue(texts.toString(), texts.contains(firstName) && texts.contains(secondName));
        // The total is formatted as the screen shows it, with two decimals; a sum of 25 reads
        // ¥25.00.
        assertEquals(String.format("¥%.2f", sum), total.getText().toString());

        // Every row starts selected, so one click on check_all unselects all of them. The test
        // then waits on the server's selection fields, since the total is checked only once the
        // server has taken the change.
        activity.findViewById(R.id.check_all).performClick();
        Net.await(() -> buy.cart(user).stream().allMatch(e -> e.get("selection").getAsInt() == 0));
        assertEquals("nothing selected", "¥0.00", total.getText().toString());
        assertTrue("the stand-in's cart is unselected", buy.cart(user).stream().allMatch(e -> e.get("selection").getAsInt() == 0));
    }

    /** The quantity field opens the input preset to the quantity rounded up to the goods' step, all selected: a typed number replaces it. */
    @Test
    public void quantityInputPresetsTheRoundedQuantityAndTypingReplacesIt() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // 蒙脱石散 goes by twos; the cart holds three of it
        buy.add(user, "1005", 3, 1);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("蒙脱石散"));

        // The tap goes through the window's touch dispatch, so it reaches the field only if the
        // field is laid out where a finger would touch it.
        BuyFlowTest.tap(activity.findViewById(R.id.et_num_in));
        View pop = BuyFlowTest.popup(R.id.in_num);
        EditText input = pop.findViewById(R.id.in_num);
        // Goods 1005 goes in steps of two, so three is rounded up to the next step: ceil(3 / 2) ×
        // 2 = 4.
        assertEquals("three rounded up to the step", "4", input.getText().toString());
        // The preset comes selected, so the first key replaces it: the field reads 6 and not 46.
        BuyFlowTest.typeKey(input, KeyEvent.KEYCODE_6);
        assertEquals("the typed number replaced the preset", "6", input.getText().toString());
        BuyFlowTest.tap(pop.findViewById(R.id.c_positiveButton));
        // Waits until the server's quantity moves off three, which shows that the confirm button's
        // request has been handled.
        Net.await(() -> buy.inCart(user, "1005") != 3);
        assertEquals("the typed number went into the cart", 6, buy.inCart(user, "1005"), 0.001);
    }
}
