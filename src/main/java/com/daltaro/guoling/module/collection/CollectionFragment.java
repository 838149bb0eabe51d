/*
 * Lists saved goods with a checkbox per row, a select-all box and a bottom bar with delete and buy
 * buttons. Pages are requested through CommonApi and delivered to setRequestData by
 * CollectionFragment$3. Row checkboxes, the select-all box and updateSelectionState keep each
 * other in step. Both programmatic setChecked calls here detach the listener first, so one change
 * does not set off the other.
 */
package com.daltaro.guoling.module.collection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.goods.CollectionGoods;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionFragment extends BaseListFragment implements CompoundButton.OnCheckedChangeListener {

    public CheckBox checkAll;

    public View bottomView;


    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final int getBackgroundColor() {
        return Color.parseColor("#f1f2f6");
    }

    @Override
    public final View onCreateBottomView(ViewGroup viewGroup) {
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.layout_collect_bottom,viewGroup,false);
        checkAll = bottomView.findViewById(R.id.check_all);
        // The cancel button gets type 0, which deletes the checked goods; the buy button gets type
        // 1.
        bottomView.findViewById(R.id.tv_btn_cancel).setOnClickListener(new CollectionClickListener(this, 0));
        bottomView.findViewById(R.id.tv_btn_buy).setOnClickListener(new CollectionClickListener(this, 1));
        checkAll.setOnCheckedChangeListener(this);
        // Hidden until updateSelectionState sees at least one item.
        bottomView.setVisibility(View.GONE);
        return bottomView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Select-all copies its state onto every loaded item, then rebinds the rows so their boxes
        // follow. Binding detaches the row listeners, so this does not feed back into
        // updateSelectionState.
        Iterator allData = getAllData().iterator();
        while (allData.hasNext()) {
            ((CollectionGoods)allData.next()).setChecked(isChecked);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public final void requestData(int requestPage) {
        CommonApi.buildCollectListApi(requestPage).submit(new CollectionFragment$3(this, requestPage));
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty,viewGroup,false);
        return view;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        return new CollectionViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_collection, viewGroup, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CollectionViewHolder vh = (CollectionViewHolder)viewHolder;
        CollectionGoods data = (CollectionGoods)getData(i);
        vh.goods = data;
        // The listener is removed while the stored state is applied. Otherwise setChecked would
        // run the holder's handler and call updateSelectionState, or untick select-all, as a side
        // effect of binding.
        vh.check0.setOnCheckedChangeListener(null);
        vh.check0.setChecked(data.isChecked());
        vh.check0.setOnCheckedChangeListener(vh);

        // Uses the first thumbnail when the goods has any; otherwise it shows a default image.
        if (data.getList().size() > 0){
            ImageLoader.loadImage(vh.ivImg,data.getList().get(0).getThumbnail());
        } else {
            vh.ivImg.setImageResource(R.drawable.icon_default_goods);
        }
        vh.tvName.setText(data.getName());
        vh.tvModel.setText(data.getSpecification());
    }

    /**
     * Returns the ids of checked items in list order; the list is empty when none are checked.
     */
    public final ArrayList getCheckedIds() {
        final ArrayList ids = new ArrayList();

        for (Object obj : getAllData()){
            CollectionGoods goods = (CollectionGoods)obj;
            if (goods.isChecked()) ids.add(goods.getId());
        }

        return ids;
    }

    public final void updateSelectionState(){
        List selections = getAllData();
        // Starts true only for a non-empty list and drops to false at the first unchecked item.
        // Example: three items with two checked gives false, and an empty list also gives false.
        boolean states = selections.size() > 0;

        for (Object obj : getAllData()){
            CollectionGoods goods = (CollectionGoods)obj;
            if (!goods.isChecked()){
                states = false;
                break;
            }
        }

        // The listener is removed so ticking the box here does not run onCheckedChanged and
        // overwrite every item's checked flag.
        checkAll.setOnCheckedChangeListener(null);
        checkAll.setChecked(states);
        checkAll.setOnCheckedChangeListener(this);

        if (getAllData().size() < 1) bottomView.setVisibility(View.GONE);
        else bottomView.setVisibility(View.VISIBLE);
    }

}
