/*
 * Shows one top-level category's subcategories in a left list and their goods in an
 * NCateRightListView on the right. newInstance packs the subcategory list and parent id into the
 * arguments, and initCreate unpacks them, preselects the first entry and builds leftAdapter.
 * initView attaches that adapter, so initCreate must run first, and then calls selectCate for the
 * first entry. CateItemClickListener calls selectCate again for each new pick. selectCate chooses
 * the goods query and whether the top bar, which opens the third-level picker over childFragments,
 * is shown.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.NewCateBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import recycler.adapter.MultiTypeAdapter;
import file.ListUtils;

public class CateRightFragment extends BaseXFragment {
    public RecyclerView leftRecycler;
    public NCateRightListView rightListView;

    public LinearLayout topLayout;
    public RelativeLayout rightLayout;
    public TextView topText;

    /**
     * Holds the NewCateBean children of the selected subcategory for the picker. It stays an empty
     * list until a subcategory with children is selected.
     */
    public List childFragments;
    /**
     * Top-level category id, used for the goods query only when there are no subcategories.
     */
    public int parentId;

    public List cateBeans;
    public MultiTypeAdapter leftAdapter;

    public static CateRightFragment newInstance(List boys, int parentId) {

        Bundle args = new Bundle();

        Fragment fragment = new CateRightFragment();
        // The cast needs a Serializable list, such as an ArrayList; any other List throws
        // ClassCastException here.
        args.putSerializable("CateBean", (Serializable) boys);
        args.putInt("parent_id", parentId);
        fragment.setArguments(args);
        return (CateRightFragment) fragment;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cateBeans = (List) arguments.getSerializable("CateBean");
            parentId = arguments.getInt("parent_id");
        }
        // Null or empty arguments become an empty list, so the adapter and later size checks never
        // see null.
        if (ListUtils.isEmpty(cateBeans)) cateBeans = new ArrayList<NewCateBean>();
        // Preselects the same entry that initView later passes to selectCate.
        if (cateBeans.size() > 0) ((NewCateBean) cateBeans.get(0)).isClick = true;
        childFragments = new ArrayList();
        leftAdapter = new MultiTypeAdapter(cateBeans, 21);
    }

    @Override
    public final void initListener() {
        topLayout.setOnClickListener(new CateSiftClickListener(this));
        rightListView.getAdapter().setOnItemChildClickListener(new CateItemChildClickListener(this));
        leftAdapter.setOnItemClickListener(new CateItemClickListener(this));
    }

    public final void selectCate(NewCateBean cateBean) {
        if (cateBean == null) {
            // No subcategories: the left list is hidden and goods are loaded by parentId with an
            // empty name.
            GoodsWords goodsWords = new GoodsWords();
            goodsWords.newCategoryLabelId = parentId;
            goodsWords.cateName = "";
            rightListView.setData(goodsWords);
            leftRecycler.setVisibility(View.GONE);
        } else {
            leftRecycler.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(cateBean.children)) {
                // Leaf subcategory: the top bar is hidden and goods are loaded by its own id and
                // name.
                topLayout.setVisibility(View.GONE);
                GoodsWords goodsWords = new GoodsWords();
                goodsWords.newCategoryLabelId = cateBean.id;
                goodsWords.cateName = cateBean.name;
                rightListView.setData(goodsWords);
            } else {
                // Subcategory with children: the top bar shows the first child, and the list loads
                // that child's goods until the picker chooses another.
                childFragments = cateBean.children;
                if (!ListUtils.isEmpty(childFragments)) {
                    topLayout.setVisibility(View.VISIBLE);
                    topText.setText(((NewCateBean) childFragments.get(0)).name);
                    GoodsWords goodsWords = new GoodsWords();
                    goodsWords.newCategoryLabelId = ((NewCateBean) childFragments.get(0)).id;
                    goodsWords.cateName = ((NewCateBean) childFragments.get(0)).name;
                    rightListView.setData(goodsWords);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cate_but;
    }

    @Override
    public final void initView() {
        topLayout = findViewById(R.id.cate_right_top);
        rightLayout = findViewById(R.id.cate_right_ylist);
        topText = findViewById(R.id.cate_right_top_text);
        leftRecycler = findViewById(R.id.cate_left_re);
        rightListView = findViewById(R.id.cate_right_view);
        leftRecycler.setAdapter(leftAdapter);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        selectCate(ListUtils.isEmpty(cateBeans) ? null : (NewCateBean) cateBeans.get(0));
    }
}
