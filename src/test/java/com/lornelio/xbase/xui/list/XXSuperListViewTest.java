/*
 * Puts an XXSuperListView in a bare activity and drives it as its data source would: loadData asks
 * for page 0, a null answer shows the fail view, the fail view's refresh asks again, and a real
 * answer binds the rows. Each step is checked through the LoadView's visible children and the
 * RecyclerView's rows.
 */
package com.lornelio.xbase.xui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;
import com.lornelio.xbase.xui.load.LoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** XXSuperListView in an activity: its LoadView shows load, then fail with a retry, then the bound rows. */
@RunWith(RobolectricTestRunner.class)
public class XXSuperListViewTest {

    @Test
    public void loadFailRetryThenRowsAreBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XXSuperListView listView = new XXSuperListView(activity);
        // The list must be attached and laid out in a window, or the RecyclerView would create no
        // row views to count below.
        activity.setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<Integer> asked = new ArrayList<>();
        // EachInter supplies the row layout and the binding of each row, and receives the page
        // number each time the list asks for data. The test records the pages it was asked for.
        listView.setEachInter(new XXSuperListView.EachInter() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_promotion_dialog_coupon;
            }

            @Override
            public void onBindViewHolder(BaseRvViewHolder helper, int position) {
                helper.setText(R.id.tv_info, listView.<String>getData(position));
            }

            @Override
            public void requestData(int page) {
                asked.add(page);
            }
        });
        // v_load and load_btn_refresh come from the xbase library's R, not the app's R used for
        // the row layout.
        LoadView loadView = listView.findViewById(com.lornelio.xbase.R.id.v_load);

        listView.loadData();
        assertEquals(Arrays.asList(0), asked);
        List<View> load = shown(loadView);
        assertEquals(1, load.size());
        // A null list for page 0 counts as a failed load. The LoadView then shows a different
        // child than before, the fail view.
        listView.setRequestData(0, null);
        List<View> fail = shown(loadView);
        assertEquals(1, fail.size());
        assertTrue(fail.get(0) != load.get(0));
        // The retry asks for page 0 again and brings back the very same load view that was shown
        // first.
        fail.get(0).findViewById(com.lornelio.xbase.R.id.load_btn_refresh).performClick();
        assertEquals(Arrays.asList(0, 0), asked);
        assertEquals(load, shown(loadView));

        // Two strings for page 0 fill the list, and the LoadView ends up showing none of its
        // children.
        listView.setRequestData(0, Arrays.asList("满100减10", "满200减30"));
        // Runs the main thread's pending work, such as layout, so the RecyclerView has created its
        // rows before they are counted.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(loadView).isEmpty());
        RecyclerView list = listView.getRecyclerView();
        assertEquals(2, list.getChildCount());
        assertEquals("满100减10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        assertEquals("满200减30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
    }

    /** The LoadView's state views now visible. */
    private static List<View> shown(LoadView loadView) {
        // Collects the visible children in child order. An empty result means the LoadView shows
        // no state at all.
        List<View> out = new ArrayList<>();
        for (int i = 0; i < loadView.getChildCount(); i++) {
            if (loadView.getChildAt(i).getVisibility() == View.VISIBLE) out.add(loadView.getChildAt(i));
        }
        return out;
    }
}
