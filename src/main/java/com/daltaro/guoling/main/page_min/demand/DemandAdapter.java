/*
 * Shows a grid of image slots in which rows flagged by XImgsBean.type are the add-picture
 * placeholder and the other rows show a loaded image. The public addVisible flag hides or shows
 * the add and clear buttons on every row at once.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.tools.ImageLoader;

import java.util.List;

public final class DemandAdapter extends BaseQuickAdapter {
    /**
     * Read on each bind, so after changing it the caller must refresh the adapter for rows already
     * on screen to follow it.
     */
    public boolean addVisible = true;

    public DemandAdapter(List list) {
        super(R.layout.re_ximg, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        XImgsBean bean = (XImgsBean) item;
        // The four child ids are registered on every bind, so whatever owns the adapter's item
        // child click listener gets clicks on both placeholder and image rows.
        holder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img, R.id.re_prop_img_lyout);
        // With addVisible false, a placeholder row shows none of the three views, and an image row
        // shows its image with no clear button.
        if (bean.type) {
            holder.setVisible(R.id.re_prop_add, addVisible);
            holder.setVisible(R.id.re_prop_img_lyout, false);
            holder.setVisible(R.id.re_prop_clear, false);
        } else {
            holder.setVisible(R.id.re_prop_add, false);
            holder.setVisible(R.id.re_prop_img_lyout, true);
            holder.setVisible(R.id.re_prop_clear, addVisible);
            ImageLoader.loadImageWithDefault((ImageView) holder.getView(R.id.re_prop_img), bean.imgPath);
        }
    }
}
