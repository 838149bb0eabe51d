/*
 * Row holder for a category group: shows the group name and item count, and lists its
 * subcategories in a nested two-column grid. bindData refills subItems, a list owned by this
 * holder that the inner SubCateAdapter holds by reference, so notifyDataSetChanged is enough to
 * redraw the grid. Tapping the count opens the goods list filtered to this group, with the keyword
 * stored at bind time. The adapter's context must be a JalsaNiaActivity.
 */
package jalsania;

import android.view.View;
import android.widget.TextView;

import adapter2.MultiTypeAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.CateItem;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.module.columnclinic.JalsaNiaActivity;
import com.lornelio.xbase.tools.DensityUtil;

import java.util.ArrayList;

/**
 * 说明：分类
 */
public final class CateGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView nameView;
    public final TextView countView;
    public final SubCateAdapter innerAdapter;

    public final MultiTypeAdapter host;
    public final ArrayList<CateItem> subItems = new ArrayList<>();
    public String keyword;
    public CateItem cateItem;

    public CateGroupViewHolder(MultiTypeAdapter host, final View itemView) {
        super(itemView);
        this.host = host;
        nameView = itemView.findViewById(R.id.tv_name);
        countView = itemView.findViewById(R.id.tv_num);
        final RecyclerView recyclerView = itemView.findViewById(R.id.rv_content);

        // GridLayoutManager extends LinearLayoutManager, so the two calls below just confirm a
        // plain top-to-bottom grid of two spans.
        final LinearLayoutManager manager = new GridLayoutManager(host.context, 2);
        manager.setReverseLayout(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        SubCateAdapter innerAdapter = new SubCateAdapter();
        // host.context must be a JalsaNiaActivity; the sub-items and their clicks depend on it.
        innerAdapter.activity = (JalsaNiaActivity) host.context;
        innerAdapter.items = subItems;
        // The 4dp gap is converted to pixels here; SubCateAdapter places it on the inner side of
        // each column.
        innerAdapter.margin = DensityUtil.dp2px(innerAdapter.activity, 4f);
        this.innerAdapter = innerAdapter;
        recyclerView.setAdapter(this.innerAdapter);
        countView.setOnClickListener(this);
    }

    public void bindData(String keyword, CateItem itemData) {
        this.keyword = keyword;
        cateItem = itemData;
        // The list is cleared before the null check, so a holder reused for a null item shows no
        // leftover subcategories.
        subItems.clear();
        if (itemData == null) {
            nameView.setText("______");
            countView.setText("共0种");
        } else {
            nameView.setText(itemData.getCategoryName());
            countView.setText("共" + itemData.getCount() + "种");
            subItems.addAll(itemData.getSubList());
        }
        innerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (cateItem != null) {
            final GoodsWords words = new GoodsWords();
            // columnType 2 together with clinicCategoryId is the filter handed to the goods list;
            // the other category holders build it the same way.
            words.columnType = 2;
            words.clinicCategoryId = cateItem.getId();
            words.cateName = cateItem.getCategoryName();
            GoodsListActivity.start((JalsaNiaActivity) host.context, keyword, words);
        }
    }
}
