/*
 * Builds the promotion rows of the goods detail page from the labels a Goods carries. setData
 * clears the container, then checks labels 4, 17, 22, 37 and 18 in that order. For each label
 * present it inflates one shared row layout and fills the row's tab and HTML message from the
 * matching Goods field. A row whose filling throws is dropped while the others stay, and the whole
 * view is shown only when at least one row was added. The rows for 22 and 18 also show a
 * right-hand caption and route clicks to GdelHuodongClickListener with codes 0 and 1.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.tools.TextViewDrawable;
import com.daltaro.guoling.tools.item.GoodsTabsView;

public class GdelHuodongView extends BaseXViewGroup {
    /**
     * Holds the promotion rows; each setData call empties and refills it.
     */
    public LinearLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_huodong;
    }

    public GdelHuodongView(Context context) {
        super(context);
    }

    public GdelHuodongView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GdelHuodongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniView() {
        super.iniView();
        container = findViewById(R.id.gdel_huodong_lyout);

        // Hidden until setData adds at least one row.
        setVisibility(GONE);
    }

    public void setData(Goods goodsDetail) {
        // Clearing first makes repeated calls replace the rows rather than stack them.
        container.removeAllViews();

        View l4 = null;
        // Labels 4 and 17 both take their message from getGiftRule and differ only in the tab
        // added.
        if (goodsDetail.getLabel().contains("4")) {
            l4 = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout layout = l4.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable right = l4.findViewById(R.id.gdel_huodong_right);
            GoodsTabsView tab = l4.findViewById(R.id.gdel_huodong_tab);
            tab.setMarginTop(0);
            TextView msg = l4.findViewById(R.id.gdel_huodong_msg);
            // Any exception thrown while filling the row sets l4 to null, so the check below skips
            // adding it; the inflation and view lookups above are not covered by the try.
            try {
                right.setVisibility(GONE);
                msg.setText(Html.fromHtml(goodsDetail.getGiftRule()));
                tab.addTab("4");
            } catch (Exception e) {
                l4 = null;
            }
        }

        if (l4 != null) {
            container.addView(l4);
        }


         View l17 = null;
        if (goodsDetail.getLabel().contains("17")) {
            l17 = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout layout = l17.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable right = l17.findViewById(R.id.gdel_huodong_right);
            GoodsTabsView tab = l17.findViewById(R.id.gdel_huodong_tab);
            tab.setMarginTop(0);
            TextView msg = l17.findViewById(R.id.gdel_huodong_msg);
            try {
                right.setVisibility(GONE);
                msg.setText(Html.fromHtml(goodsDetail.getGiftRule()));
                tab.addTab("17");
            } catch (Exception e) {
                l17 = null;
            }
        }

        if (l17 != null) {
            container.addView(l17);
        }

        View l22 = null;
        // The message comes from the first entry of getActivity_combination_info. An empty list,
        // for example, makes get(0) throw, and the row is dropped.
        if (goodsDetail.getLabel().contains("22")) {
            l22 = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout layout = l22.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable right = l22.findViewById(R.id.gdel_huodong_right);
            GoodsTabsView tab = l22.findViewById(R.id.gdel_huodong_tab);
            tab.setMarginTop(0);
            TextView msg = l22.findViewById(R.id.gdel_huodong_msg);
            try {

                right.setVisibility(VISIBLE);
                right.setText("组合满赠");
                msg.setText(Html.fromHtml(((GoodsInfoMsg) goodsDetail.getActivity_combination_info().get(0)).detail));
                tab.addTab("22");

                // Only the rows for 22 and 18 are clickable, using code 0 here and code 1 for 18.
                layout.setOnClickListener(new GdelHuodongClickListener(this, 0));

            } catch (Exception e) {
                l22 = null;
            }
        }

        if (l22 != null) {
            container.addView(l22);
        }

        View l37 = null;
        if (goodsDetail.getLabel().contains("37")) {
            l37 = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout layout = l37.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable right = l37.findViewById(R.id.gdel_huodong_right);
            GoodsTabsView tab = l37.findViewById(R.id.gdel_huodong_tab);
            tab.setMarginTop(0);
            // Only this row turns off the tab's filter-active flag.
            tab.setFilterActive(false);
            TextView msg = l37.findViewById(R.id.gdel_huodong_msg);
            try {
                right.setVisibility(GONE);
                // Follows the same first-entry rule as label 22, but reads
                // getActivity_discount_info.
                msg.setText(Html.fromHtml(((GoodsInfoMsg) goodsDetail.getActivity_discount_info().get(0)).detail));
                tab.addTab("37");
            } catch (Exception e) {
                l37 = null;
            }
        }

        if (l37 != null) {
            container.addView(l37);
        }

        View l18 = null;
        if (goodsDetail.getLabel().contains("18")) {
             l18 = View.inflate(getContext(), R.layout.gdel_huodong_item, null);
            LinearLayout layout =  l18.findViewById(R.id.gdel_huodong_lyout);
            TextViewDrawable right =  l18.findViewById(R.id.gdel_huodong_right);
            GoodsTabsView tab =  l18.findViewById(R.id.gdel_huodong_tab);
            tab.setMarginTop(0);
            TextView msg =  l18.findViewById(R.id.gdel_huodong_msg);
            try {
                right.setVisibility(VISIBLE);
                right.setText("组合购");
                // The message comes from getSalesmanCombinationMessage, and the caption reads 组合购.
                msg.setText(Html.fromHtml(goodsDetail.getSalesmanCombinationMessage()));
                tab.addTab("18");

                layout.setOnClickListener(new GdelHuodongClickListener(this, 1));
            } catch (Exception e) {
               l18 = null;
            }
        }

        if ( l18 != null) {
            container.addView( l18);
        }



        // Visibility follows the row count, so a goods with none of the five labels, or one whose
        // rows all failed, leaves the view hidden.
        if (container.getChildCount() != 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
