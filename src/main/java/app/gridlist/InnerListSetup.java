/*
 * Fills a RecyclerView with a three-column grid of the given items when run, sizing the adapter
 * from the list's current height, so it must run after the list has been laid out.
 */
package app.gridlist;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.manager.GridItemDecoration;
import com.daltaro.guoling.dialog.addess.CityAdapter;

import display.DensityUtils;

import java.util.List;

/**
 * 文 件 名: InnerListSetup
 * 功    能: 设置内层列表逻辑 Runnable
 */
public final class InnerListSetup implements Runnable {
    public final RecyclerView recyclerView;
    public final List items;

    public InnerListSetup(RecyclerView recyclerView, List items, Context mContext) {
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public final void run() {
        RecyclerView currentList = this.recyclerView;
        // 列表高度减去间距后交给适配器
        int parentHeight = currentList.getHeight();
        int itemSpacing = DensityUtils.dp2px(5.0F);
        // Height minus 5dp: a 300px list at a density where 5dp is 15px gives 285; before layout
        // getHeight is 0 and the result turns negative.
        int calculatedHeight = parentHeight - itemSpacing;

        CityAdapter innerListAdapter = new CityAdapter(R.layout.re_home_mini_item, 1, items);
        innerListAdapter.selectedId = calculatedHeight;
        currentList.setAdapter(innerListAdapter);
        currentList.setLayoutManager(new GridLayoutManager(currentList.getContext(), 3));
        currentList.setNestedScrollingEnabled(false);

        // Each run sets a new adapter and layout manager, but the spacing decoration is added only
        // once, so repeated runs don't stack gaps.
        if (currentList.getItemDecorationCount() == 0) {
            currentList.addItemDecoration(new GridItemDecoration(3, DensityUtils.dp2pxInt(5), false));
        }

        innerListAdapter.setOnItemClickListener(new NoOpItemClickListener());
    }
}
