/*
 * Binds each MenuItem to one grid cell of the given layout. The cell's image comes from the item's
 * icon resource id and its label from menuName; nothing else is set, and no tap ids are registered
 * here.
 */
package minadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.MenuItem;

import java.util.List;

/**
 * "My services" grid of the mine page: icon and name of each menu entry.
 */
public final class MinCenterAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MinCenterAdapter(int layoutResId, List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, MenuItem item) {
        // item.icon is used as a drawable resource id, so it must name an existing drawable.
        holder.setImageResource(R.id.re_cen_top_img, item.icon);
        holder.setText(R.id.re_cen_top_text, item.menuName);
    }
}
