/*
 * Subcategory cell that shows a name and a "共N种" count, and opens the goods list filtered to that
 * subcategory when tapped. SubCateAdapter fills its view fields and activity after construction,
 * then calls bind for each position with margins for that column.
 */
package jalsania;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.common.CateItem;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.module.columnclinic.JalsaNiaActivity;

public final class SubCateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public JalsaNiaActivity activity;
    public View rootView;
    public TextView nameView;
    public TextView countView;
    public CateItem cateItem;

    public SubCateViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(CateItem itemData, int leftMargin, int rightMargin) {
        cateItem = itemData;
        final String name = cateItem.getCategoryName();
        nameView.setText(name);
        final String count = "共" + cateItem.getCount() + "种";
        countView.setText(count);

        // Margins are rewritten on every bind because holders move between columns when recycled.
        // For example, a cell rebound from index 0 to index 1 must drop its right margin and take
        // a left one.
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        rootView.setLayoutParams(params);

    }

    @Override
    public void onClick(View v) {
        if (cateItem != null) {
            final GoodsWords words = new GoodsWords();
            words.columnType = 2;
            words.clinicCategoryId = cateItem.getId();
            words.cateName = cateItem.getCategoryName();
            GoodsListActivity.start(activity, cateItem.getCategoryName(), words);
        }
    }
}
