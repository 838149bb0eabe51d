/*
 * Binds each franchise section row and gives it two horizontal child lists. convert casts the row
 * to JoinLiatAll and sets its name and icon. It then calls bindItems twice, once with the banner
 * units and once with the list units that JoinActivity filters out of unitAllList. The code passed
 * (102 or 101) both picks how a child cell is drawn and is the code reported when that cell is
 * tapped.
 */
package adapter2;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.mod_bean.JoinLiatAll;
import com.daltaro.guoling.module.Join.JoinActivity;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;

import java.util.List;

/**
 * Franchise page sections: each JoinLiatAll row shows its icon and title, its "Banner" units'
 * items as images (tap reports 102 with the HomeItem) and its "List" units' items as goods (tap
 * reports 101 with the HomeItem) to listener.
 */
public final class JoinTopAdapter extends BaseQuickAdapter {

    /**
     * Read at tap time, so it may be set after the rows are bound; while it is null, taps report
     * nothing.
     */
    public OnAppListener.OnViewChangeListener listener;

    public JoinTopAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        JoinLiatAll all = (JoinLiatAll) item;
        helper.setText(R.id.join_item_name, all.name);
        helper.setImageResource(R.id.join_item_img, all.img);
        bindItems(helper.getView(R.id.join_item_banner_re), JoinActivity.filterBanners(all.unitAllList), R.layout.re_item_join_banner, 102);
        bindItems(helper.getView(R.id.join_item_goods_re), JoinActivity.filterListItems(all.unitAllList), R.layout.re_item_join_goods, 101);
    }

    /**
     * Runs on every bind of a row, so a recycled row view gets a new layout manager and a new
     * child adapter over the current items rather than keeping the old ones.
     */
    private void bindItems(RecyclerView recyclerView, List items, int layoutId, int code) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        // Turning nested scrolling off keeps the horizontal list out of the page's vertical nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        BaseQuickAdapter itemAdapter = new BaseQuickAdapter(layoutId, items) {
            @Override
            public void convert(BaseViewHolder holder, Object data) {
                HomeItem homeItem = (HomeItem) data;
                // Any code other than 102 draws a goods cell: image, name and formatted selling
                // price.
                if (code == 102) {
                    ImageLoader.loadBanner((ImageView) holder.getView(R.id.join_banner_img), homeItem.getImg());
                } else {
                    ImageLoader.loadGoodsImage((ImageView) holder.getView(R.id.join_goods_img), homeItem.getImg());
                    holder.setText(R.id.join_goods_name, homeItem.getName());
                    holder.setText(R.id.join_goods_price, PriceFormatter.format(homeItem.getSellingPrice()));
                }
            }
        };
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // position indexes the same items list the child adapter was built with, so the
                // object reported is the tapped HomeItem.
                listener.onCallback(code, items.get(position));
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }
}
