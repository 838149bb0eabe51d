/*
 * Each AssetsItem becomes one cell holding value, unit (danw) and name as text. Whether the top-up
 * button shows depends only on whether the name is exactly 余额.
 */
package minnadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.AssetsItem;

import java.util.List;

/**
 * Asset grid of the new mine page: value with its unit, name, and the top-up button on 余额.
 * Taps on the tile and the button go to the item child click listener.
 */
public final class MinnZcAdapter extends BaseQuickAdapter<AssetsItem, BaseViewHolder> {

    public MinnZcAdapter(int layoutResId, List<AssetsItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, AssetsItem item) {
        // Registered on every bind, so recycled holders keep passing taps on the whole tile and on
        // the top-up button to the adapter's child click listener.
        holder.addOnClickListener(R.id.minn_zc_lyout, R.id.minn_zc_cz);
        holder.setText(R.id.minn_zc_value, item.value);
        // A null unit becomes an empty string, so a recycled cell never keeps the previous item's
        // unit.
        holder.setText(R.id.minn_zc_danw, item.danw == null ? "" : item.danw);
        holder.setText(R.id.minn_zc_name, item.menuName);
        // The flag is the visible state: only a name equal to 余额 shows the button, and every other
        // name, or a null name, sets it GONE.
        holder.setGone(R.id.minn_zc_cz, "余额".equals(item.menuName));
    }
}
