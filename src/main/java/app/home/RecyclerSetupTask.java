/*
 * Sets up a RecyclerView as a Runnable, choosing adapter, layout manager and spacing by an integer
 * mode. Mode 0 uses MultiItemAdapter in a three-column grid. Mode 1 uses MultiTypeAdapter in a
 * vertical list. Any other mode uses MultiTypeAdapter in a three-column grid. All modes turn off
 * nested scrolling, and the work happens only when run is called.
 */
package app.home;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter3.MultiItemAdapter;
import display.DensityUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.manager.GridItemDecoration;

import java.util.List;

import recycler.adapter.MultiTypeAdapter;

public final class RecyclerSetupTask implements Runnable {

    public final int mode;
    public final RecyclerView recyclerView;
    public final List items;
    /**
     * Only the view, items and mode are kept; the Context argument is not stored.
     */
    public RecyclerSetupTask(RecyclerView recyclerView, List items, Context context,int mode) {
       this.mode = mode;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    //按 mode 选择列表的适配器和布局方式
    @Override
    public final void run() {
       switch (mode){
           case 0:
               recyclerView.getHeight();
               recyclerView.setAdapter(new MultiItemAdapter(R.layout.re_home_mini_item, 13, items));
               recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
               recyclerView.setNestedScrollingEnabled(false);
               // The decoration is added only when none exists, so running the task again on the
               // same RecyclerView does not stack extra spacing.
               if (recyclerView.getItemDecorationCount() == 0) {
                   recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils.dp2px(5), false, true));
               }
               break;
           case 1:
               recyclerView.getHeight();
               // Mode 1 takes no item layout id and uses a single-column vertical list, with no
               // decoration.
               recyclerView.setAdapter(new MultiTypeAdapter(items, 19));
               recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
               recyclerView.setNestedScrollingEnabled(false);
               break;
           // Any mode other than 0 or 1 lands here, for example 5 or -1.
           default:
               recyclerView.getHeight();
               recyclerView.setAdapter(new MultiTypeAdapter(R.layout.re_home_mini_item, 23, items));
               recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
               recyclerView.setNestedScrollingEnabled(false);

               if (recyclerView.getItemDecorationCount() == 0) {
                   recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils.dp2px(5), false, true));
               }
               break;
       }
    }

}
