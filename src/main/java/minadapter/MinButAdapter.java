/*
 * Fills each grid cell of a BaseQuickAdapter list with a menu entry's icon and name. The adapter
 * keeps the layout resource and list given to it and binds each visible cell through convert.
 */
package minadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.MenuItem;

import java.util.List;

/**
 * "Other" grid of the mine page: icon and name of each menu entry.
 */
public final class MinButAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MinButAdapter(int layoutResId, List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, MenuItem item) {
        // item.icon is passed to setImageResource, so it must be a drawable resource id; menuName
        // is shown as given.
        holder.setImageResource(R.id.min_but_item_img, item.icon);
        holder.setText(R.id.min_but_item_name, item.menuName);
    }
}
