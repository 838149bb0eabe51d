/*
 * Holder for an image-style category row; tapping its count label opens the goods list for
 * cateItem. cateItem is a public field that is set from outside. Unlike CateGroupViewHolder, this
 * holder passes the category name as the search text. The cast below requires the adapter's
 * context to be a JalsaNiaActivity.
 */
package jalsania;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter2.MultiTypeAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.CateItem;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.module.columnclinic.JalsaNiaActivity;

public final class CateImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView imageView;
    public final TextView countView;
    public final MultiTypeAdapter host;
    public CateItem cateItem;

    public CateImageViewHolder(MultiTypeAdapter host, final View itemView) {
        super(itemView);
        this.host = host;
        imageView = itemView.findViewById(R.id.iv_img);
        countView = itemView.findViewById(R.id.tv_num);
        countView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If no item has been assigned yet, the tap is ignored.
        if (cateItem != null) {
            final GoodsWords words = new GoodsWords();
            words.columnType = 2;
            words.clinicCategoryId = cateItem.getId();
            words.cateName = cateItem.getCategoryName();
            GoodsListActivity.start((JalsaNiaActivity) host.context, cateItem.getCategoryName(), words);
        }
    }
}
