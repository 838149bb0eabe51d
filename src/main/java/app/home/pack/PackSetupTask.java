/*
 * Fills the home pack RecyclerView from goods.items. It keeps at most the first three items in
 * view.packItems, builds a CommonItemAdapter for them and lays them out in a three-column grid, so
 * they fit one row. Each item click goes to PackItemClickListener, and goods.items must be
 * non-null.
 */
package app.home.pack;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.main.page_home.home.view.com_list.HomePackView;

import java.util.List;

import app.adapter.CommonItemAdapter;

public final class PackSetupTask implements Runnable {

    public final HomeXGoods goods;
    public final HomePackView view;

    public PackSetupTask(HomePackView view, HomeXGoods goods) {
        this.view = view;
        this.goods = goods;

    }

    @Override
    public final void run() {
        int height = view.packRecycler.getHeight();
        view.packItems = this.goods.items;
        // 最多显示3个
        if (view.packItems.size() > 3) {
            // subList returns a view backed by goods.items, so a change to either list shows in
            // the other.
            view.packItems = view.packItems.subList(0, 3);
        }
        view.helper = new CommonItemAdapter(com.daltaro.guoling.R.layout.re_home_pack, 23, view.packItems);
        view.packRecycler.setAdapter(view.helper);
        view.packRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        view.helper.setOnItemClickListener(new PackItemClickListener(this));
    }
}
