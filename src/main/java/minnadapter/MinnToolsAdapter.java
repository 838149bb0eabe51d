/*
 * Binds each MenuItem of the new page's tools grid to one cell: the icon resource goes into
 * minn_tools_img and menuName into minn_tools_name. It uses the same item type as the older
 * service grid, with other layout ids.
 */
package minnadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.MenuItem;

import java.util.List;

/**
 * Tools grid of the new mine page: icon and name of each menu entry.
 */
public final class MinnToolsAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MinnToolsAdapter(int layoutResId, List<MenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, MenuItem item) {
        holder.setImageResource(R.id.minn_tools_img, item.icon);
        holder.setText(R.id.minn_tools_name, item.menuName);
    }
}
