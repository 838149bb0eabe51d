/*
 * Draws ExpQsActivity's tab row, one label per delivery numbered from 1. Each label is highlighted
 * or plain according to that item's isClick flag. Taps are handed to QualClickListener together
 * with this adapter, the item and its holder. The second constructor argument becomes the
 * adapter's rows and the third is stored in selectedItems; ExpQsActivity passes the same list for
 * both.
 */
package com.daltaro.guoling.module.order.express.qs_express;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.mod_bean.ExpQsItem;
import com.daltaro.guoling.main.page_min.qual.adapter.QualClickListener;

import java.util.List;

public final class ExpQsTitleAdapter extends BaseQuickAdapter {
    public final ExpQsActivity activity;
    public final List selectedItems;

    public ExpQsTitleAdapter(ExpQsActivity activity, List selectedItems, List initialSelected) {
        super(R.layout.re_qsquee_title, selectedItems);
        this.activity = activity;
        this.selectedItems = initialSelected;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        ExpQsItem bean = (ExpQsItem) item;
        TextView txt = (TextView) holder.getView(R.id.re_qsqu_txt);
        // Numbering uses the layout position plus one, so position 0 reads "物流1" and position 2
        // reads "物流3".
        txt.setText("物流" + (holder.getLayoutPosition() + 1));
        // The selected tab uses the C7 text color on a filled background; the others use C1 text
        // on an outlined background.
        if (bean.isClick) {
            txt.setTextColor(activity.getColor(R.color.C7));
            txt.setBackgroundResource(R.drawable.icon_radius_c1_2dp);
        } else {
            txt.setTextColor(activity.getColor(R.color.C1));
            txt.setBackgroundResource(R.drawable.bg_card_c1_line_2dp);
        }
        // A new listener is made on each bind, so it always holds the item and holder currently
        // shown.
        txt.setOnClickListener(new QualClickListener(this, bean, holder, 2));
    }
}
