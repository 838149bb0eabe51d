/*
 * Fills each order-status cell from a MinTopBean. The title goes in as text and the icon from
 * imgName as a drawable resource; the bean and that same ImageView then go to
 * MinAdapterBadges.bind, so the count badge belongs to the icon.
 */
package minadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.MinTopBean;

import java.util.List;

/**
 * Order status grid of the mine page: icon, title and the entry's count badge.
 */
public final class OrderAdapter extends BaseQuickAdapter<MinTopBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<MinTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, MinTopBean bean) {
        holder.setText(R.id.min_top_item_name, bean.title);
        holder.setImageResource(R.id.min_top_item_img, bean.imgName);
        // Runs after the icon is set and on every convert, so a recycled holder never keeps the
        // badge of the row it showed before.
        MinAdapterBadges.bind(bean, (ImageView) holder.getView(R.id.min_top_item_img));
    }
}
