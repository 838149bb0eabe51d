/*
 * Same binding as the older order grid, but on the minn_order_item views. The title and the icon
 * from imgName are set, then the count badge goes through minadapter.MinAdapterBadges, so both
 * pages draw badges the same way.
 */
package minnadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.MinTopBean;

import java.util.List;

import minadapter.MinAdapterBadges;

/**
 * Order status grid of the new mine page: icon, title and the entry's count badge.
 */
public final class MinnOrderAdapter extends BaseQuickAdapter<MinTopBean, BaseViewHolder> {

    public MinnOrderAdapter(int layoutResId, List<MinTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, MinTopBean bean) {
        holder.setText(R.id.minn_order_item_name, bean.title);
        holder.setImageResource(R.id.minn_order_item_img, bean.imgName);
        // The cast needs minn_order_item_img to be an ImageView in the layout; the badge is
        // rebound on each convert because holders are reused.
        MinAdapterBadges.bind(bean, (ImageView) holder.getView(R.id.minn_order_item_img));
    }
}
