/*
 * Binds each AssetsItem to one asset cell: the value text goes in the value view and menuName in
 * the name view. This adapter registers no child click ids, unlike the new page's asset grid.
 */
package minadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.AssetsItem;

import java.util.List;

/**
 * Asset grid of the mine page: value above its name.
 */
public final class ZcAdapter extends BaseQuickAdapter<AssetsItem, BaseViewHolder> {

    public ZcAdapter(int layoutResId, List<AssetsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, AssetsItem item) {
        holder.setText(R.id.min_zc_item_value, item.value);
        holder.setText(R.id.min_zc_item_name, item.menuName);
    }
}
