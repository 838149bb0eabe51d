/*
 * Builds an XXReTabsView in a bare activity, gives it three tabs and checks the rows its adapter
 * binds. It checks the names in order, that only the first tab's marker is visible, and that a
 * click on the second tab calls the view's listener once while the marker moves to it. Only the
 * listener's data array is recorded, not its action.
 */
package com.daltaro.guoling.base.xxbase.xx_tabs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.base.XXTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** XXTitleAdapter binds the tabs of an XXReTabsView: names, the checked tab's marker, a click moves it. */
@RunWith(RobolectricTestRunner.class)
public class XXTitleAdapterTest {

    @Test
    public void tabsAreBoundAndClickMovesTheCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XXReTabsView tabs = new XXReTabsView(activity);
        activity.setContentView(tabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<Object[]> calls = new ArrayList<>();
        tabs.setOnViewChangeListener((action, data) -> calls.add(data));
        // The second tab carries an extra value, pay, which the listener's data hands back as its
        // third element.
        tabs.setTabData(new ArrayList<>(Arrays.asList(new XXTabBean("全部"), new XXTabBean("待付款", "pay"), new XXTabBean("已完成"))));
        // Idling lets the RecyclerView lay out its rows so that getChildCount counts them.
        ShadowLooper.idleMainLooper();

        RecyclerView list = tabs.findViewById(R.id.view_tabs_re);
        assertEquals(3, list.getChildCount());
        assertEquals(Arrays.asList("全部", "待付款", "已完成"), Arrays.asList(name(list, 0), name(list, 1), name(list, 2)));
        // The first tab starts checked and the others do not.
        assertEquals(View.VISIBLE, marker(list, 0));
        assertEquals(View.GONE, marker(list, 1));

        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls.size());
        // data[0] is the index of the clicked tab, and data[2] is that tab's extra value.
        assertEquals(1, calls.get(0)[0]);
        assertEquals("pay", calls.get(0)[2]);
        assertEquals(View.GONE, marker(list, 0));
        assertEquals(View.VISIBLE, marker(list, 1));
    }

    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.re_tab_txt)).getText().toString();
    }

    private static int marker(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.re_tab_but).getVisibility();
    }
}
