/*
 * Abstract fragment that shows a goods list in one of two modes. Expanded mode is a full
 * RecyclerView driven by PlaceGoodsAdapter; collapsed mode is up to four thumbnails plus a total
 * count. Subclasses fill items and supply the drawing and selection through bindImage, bindItem
 * and onItemSelected. setExpanded switches the mode and calls updateView, which does nothing until
 * onCreateView has built the views and adapter. onCreateView inflates only once and returns the
 * kept rootView on later calls.
 */
package com.daltaro.guoling.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;

import java.util.ArrayList;

public abstract class PlaceGoodsFragment extends Fragment {

    public PlaceGoodsAdapter adapter;
    /**
     * false, the default, means the collapsed thumbnail row is shown.
     */
    public boolean expanded;
    public View rootView;
    public LinearLayout layout;
    public RecyclerView recyclerView;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public TextView numText;
    /**
     * List read by PlaceGoodsAdapter on every bind and by the thumbnail code; after changing it,
     * call updateView so the current mode is redrawn.
     */
    public final ArrayList items = new ArrayList<>();
    public Context context;

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateView();
    }

    public final void updateView() {
        // adapter is null before onCreateView, so an early setExpanded only records the flag, and
        // onCreateView's own updateView call applies it.
        if (this.adapter != null) {
            if (expanded) {
                // Only the expanded branch refreshes the adapter; the collapsed branch redraws the
                // thumbnails directly.
                this.adapter.notifyDataSetChanged();
                this.recyclerView.setVisibility(View.VISIBLE);
                this.layout.setVisibility(View.GONE);
                return;
            }
            this.recyclerView.setVisibility(View.GONE);
            ArrayList arrayListLocal = this.items;
            // Each slot is shown only if that index exists; for example, with 2 items images 1 and
            // 2 are bound and 3 and 4 are GONE. Items past the fourth get no thumbnail but are
            // still counted in numText.
            if (arrayListLocal.size() > 3) {
                bindImage(this.imageView4, arrayListLocal.get(3));
                imageView4.setVisibility(View.VISIBLE);
            } else {
                imageView4.setVisibility(View.GONE);
            }
            if (arrayListLocal.size() > 2) {
                bindImage(imageView3, arrayListLocal.get(2));
                imageView3.setVisibility(View.VISIBLE);
            } else {
                imageView3.setVisibility(View.GONE);
            }
            if (arrayListLocal.size() > 1) {
                bindImage(imageView2, arrayListLocal.get(1));
                imageView2.setVisibility(View.VISIBLE);
            } else {
                imageView2.setVisibility(View.GONE);
            }
            if (arrayListLocal.size() > 0) {
                bindImage(this.imageView1, arrayListLocal.get(0));
                imageView1.setVisibility(View.VISIBLE);
            } else {
                imageView1.setVisibility(View.GONE);
            }
            this.layout.setVisibility(View.VISIBLE);
            // The count uses the full list size, so six items read 共6件 even though at most four
            // thumbnails show.
            this.numText.setText("共" + arrayListLocal.size() + "件");
        }
    }

    public abstract void bindImage(ImageView imageView, Object obj);

    public abstract void bindItem(PlaceGoodsViewHolder placeGoodViewHolder, Object obj);

    public abstract void onItemSelected(Object obj);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The views are built only once; a later call returns the same rootView with its current
        // state.
        if (this.rootView == null) {
            this.context = getContext();
            View view = layoutInflater.inflate(R.layout.fragment_place_good, viewGroup, false);
            this.rootView = view;
            this.layout = view.findViewById(R.id.ll_min);
            imageView1 = rootView.findViewById(R.id.iv_img_1);
            imageView2 = rootView.findViewById(R.id.iv_img_2);
            imageView3 = rootView.findViewById(R.id.iv_img_3);
            imageView4 = rootView.findViewById(R.id.iv_img_4);
            numText = rootView.findViewById(R.id.tv_num);
            RecyclerView recyclerView = rootView.findViewById(R.id.rc_goods);
            this.recyclerView = recyclerView;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // 1 is LinearLayoutManager.VERTICAL.
            linearLayoutManager.setOrientation(1);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            PlaceGoodsAdapter placeGoodAdapter = new PlaceGoodsAdapter(this);
            this.adapter = placeGoodAdapter;
            this.recyclerView.setAdapter(placeGoodAdapter);
            // With nested scrolling off, the list does not take part in nested scrolling with a
            // scrolling parent.
            this.recyclerView.setNestedScrollingEnabled(false);
            updateView();
        }
        return this.rootView;
    }
}
