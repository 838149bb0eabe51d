/*
 * A row of sort tabs built from a list of labels. setData inflates one item per label into the
 * container and keeps each item's text and image views in lists with the same index as the labels.
 * Each item's click goes to a SortItemClickListener holding this view, the item's text view and
 * its label.
 */
package com.daltaro.guoling.main_ywy.page_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import listener.SortItemClickListener;

public class SortYwyView extends BaseXViewGroup {

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_sort;
    }

    public LinearLayout container;
    /**
     * Both indexes start at 0, which refers to the first tab.
     */
    public int sortIndex = 0, defaultIndex = 0;
    /**
     * These lists are replaced on every setData call, so they only ever hold the current tabs.
     */
    public ArrayList<TextView> textViews;
    public ArrayList<ImageView> imageViews;

    public SortYwyView(Context context) {
        super(context);
    }

    public SortYwyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortYwyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        container = findViewById(R.id.ywy_sort_lyout);
    }

    public void setData(List<String> data) {
        // A null or empty list hides the whole view and leaves the old tabs and lists in place.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Old tabs are removed so that repeated calls do not stack duplicates.
        container.removeAllViews();

        textViews = new ArrayList<>();
        imageViews = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            // Every tab has weight 1, so three labels each get a third of the container.
            rlp.weight = 1;


            String stype = data.get(i);
            // Inflated with no parent, so the params set up above decide how the tab is laid out.
            View childView = inflate(getContext(), R.layout.view_ywy_sort_item, null);

            LinearLayout sortLayout = (LinearLayout) childView.findViewById(R.id.view_yst_lyout);
            TextView sortTxt = (TextView) childView.findViewById(R.id.view_yst_txt);
            ImageView sortImg = (ImageView) childView.findViewById(R.id.view_yst_img);


            sortTxt.setText(stype);
            textViews.add(sortTxt);
            imageViews.add(sortImg);

            sortLayout.setOnClickListener(new SortItemClickListener(this, sortTxt, stype));
            container.addView(childView, rlp);

        }
    }


}
