/*
 * Binds one row of a pick list, drawing either plain strings (viewType 0) or UserLevelBean entries
 * by their name into the same layout. Each row shows its text and sets its divider line by whether
 * it is the first row. The text is colored C1 when it equals the adapter's selected value and C3
 * otherwise.
 */
package com.daltaro.guoling.module.order.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;

import java.util.List;

public final class ButListAdapter extends BaseQuickAdapter {
    /**
     * Text of the chosen entry. It is compared with equals on every bind, so it must be set
     * non-null before the list is drawn.
     */
    public String selected;
    public final int viewType;

    public ButListAdapter(List data, int viewTypea) {
        super(R.layout.re_pop_blist, data);
        this.viewType = viewTypea;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object itemData) {
        // Any viewType other than 0 treats its items as UserLevelBean and matches the selection
        // against the name.
        switch (viewType) {
            case 0: {
                String strData = (String) itemData;
                baseViewHolder.setText(R.id.re_blist_text, strData);
                // Row 0 gets the opposite line state from every later row, so only the first row
                // differs.
                if (baseViewHolder.getLayoutPosition() == 0) {
                    baseViewHolder.setGone(R.id.re_blist_line, false);
                } else {
                    baseViewHolder.setGone(R.id.re_blist_line, true);
                }
                if (selected.equals(strData)) {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C1));
                } else {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C3));
                }
                break;
            }
            default: {
                UserLevelBean bean = (UserLevelBean) itemData;
                baseViewHolder.setText(R.id.re_blist_text, bean.name);
                if (baseViewHolder.getLayoutPosition() == 0) {
                    baseViewHolder.setGone(R.id.re_blist_line, false);
                } else {
                    baseViewHolder.setGone(R.id.re_blist_line, true);
                }
                if (selected.equals(bean.name)) {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C1));
                } else {
                    baseViewHolder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C3));
                }
            }
        }
    }
}
