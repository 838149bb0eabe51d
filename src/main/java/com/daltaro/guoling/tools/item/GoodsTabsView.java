/*
 * Builds a row of white-text badges for a goods item inside a flex layout. Two separate id tables
 * drive it: label ids go through createTabView, which drops ids in filterLabels while filterActive
 * is true, and goodsTag ids go through createNewView, which has no filter. Goods and CartGoods are
 * first converted to PopAddBean, and setTabs(PopAddBean) clears the row and adds labels before
 * tags. Both builders and the append helpers setTabs(String) and addTab read marginTop,
 * filterActive and filterLabels, so these must be set before the badges are built to take effect.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.MergedHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.evil.rlayout.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import file.ListUtils;
import display.DensityUtils;

/**
 * tab集合
 */
public class GoodsTabsView extends BaseXViewGroup {

    public FlexboxLayout tabsLayout;
    /**
     * The value 1 means keep the layout's margins; any other value becomes the badge's top margin,
     * together with a 4dp right margin.
     */
    public int marginTop = 1;
    public boolean filterActive = true;
    /**
     * Label ids that createTabView drops while filtering is on. Of these, 4, 17, 18, 22 and 37
     * have entries in its table, so those badges appear only once removed from this list or with
     * filtering off.
     */
    public List<String> filterLabels = new ArrayList<>(Arrays.asList("4","17", "18","22","37","46"));


    @Override
    public final void iniView() {
        super.iniView();
        tabsLayout = findViewById(R.id.view_tabs_lyout);
    }

    public GoodsTabsView(Context context) {
        super(context);
    }

    public GoodsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null conversion result reaches setTabs(PopAddBean), which hides the view.
     */
    public void setTabs(Goods msg){
        setTabs(JSONTools.modelAconvertoB(msg, PopAddBean.class));
    }
    public void setTabs(CartGoods msg){
        setTabs(JSONTools.modelAconvertoB(msg,PopAddBean.class));
    }
    public void setTabs(PopAddBean msg) {
        if(msg == null) {
            setVisibility(GONE);
            return;
        }
        // The view is hidden only when both lists are empty, so one non-empty list makes the row
        // visible even if every label in it is later filtered out.
        if (ListUtils.isEmpty(msg.goodsTag) && ListUtils.isEmpty(msg.label)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tabsLayout.removeAllViews();
        List<String> labels = msg.label;
        List<String> goodsTag = msg.goodsTag;
        // The same id means different badges in the two lists: label 10 becomes 特价 while tag 10
        // becomes 乙, and label 14 is 拼团 while tag 14 is 基药.
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (!TextUtils.isEmpty(labels.get(i))) {
                    View view = createTabView(0, labels.get(i));
                    if (view != null) {
                        tabsLayout.addView(view);
                    }
                }
            }
        }
        if (goodsTag != null) {
            for (int i = 0; i < goodsTag.size(); i++) {
                if (!TextUtils.isEmpty(goodsTag.get(i))) {
                    View view = createNewView(tabsLayout, goodsTag.get(i));
                    tabsLayout.addView(view);

                }
            }
        }
    }
    /**
     * Appends one label badge without clearing the row or changing visibility, and a null label
     * fails in createTabView's switch.
     */
    public void setTabs(String labels){
        View view = createTabView(0, labels);
        if (view != null) {
            tabsLayout.addView(view);
        }
    }
   private  View createNewView(ViewGroup parent, String label){
       View view = View.inflate(getContext(), R.layout.re_tabs, null);
       RoundTextView textView = view.findViewById(R.id.tabs_text);
       textView.setTextColor(Color.parseColor("#FFFFFF"));
       // Follows the same margin rule as createTabView: only a marginTop other than 1 rewrites the
       // layout params.
       if (marginTop != 1) {
           ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
           params.topMargin = marginTop;
           params.rightMargin = DensityUtils.dpToPx(4.0F);
           textView.setLayoutParams(params);
       }
       switch (label) {
           case "6":
               textView.setText("追溯码");
               textView.setBackground(MergedHelpers.r("#6697FF", "#3070FA"));
               break;
           case "12":
               textView.setText("Rx");
               textView.setBackground(MergedHelpers.r("#FF67A0", "#FF227A"));
               break;
           case "15":
               textView.setText("集采");
               textView.setBackground(MergedHelpers.r("#30EFF2", "#15CED6"));
               break;
           case "9":
               textView.setText("门诊统筹");
               textView.setBackground(MergedHelpers.r("#FFAD43", "#FC782D"));
               break;
           case "7":
               textView.setText("甲");
               textView.setBackground(MergedHelpers.r("#64BEFF", "#3C95FF"));
               break;
           case "10":
               textView.setText("乙");
               textView.setBackground(MergedHelpers.r("#64BEFF", "#3C95FF"));
               break;
           case "11":
               textView.setText("OTC");
               textView.setBackground(MergedHelpers.r("#3DE4BE", "#3CE493"));
               break;
           case "13":
               textView.setText("冷链");
               textView.setBackground(MergedHelpers.r("#4ADAFF", "#1DADF5"));
               break;
           case "14":
               textView.setText("基药");
               textView.setBackground(MergedHelpers.r("#44EB95", "#14C40A"));
               break;
           // An unknown tag id still returns a view, but its text is GONE, so the caller adds a
           // child that takes no space.
           default:
               textView.setText("");
               textView.setVisibility(GONE);
               break;
       }
       return view;
   }
    /***
     * 根据标签ID创建标签视图,被过滤的标签返回null
     * @param textSize 0默认
     * @param label  标签ID
     */
    public final View createTabView(int textSize, String label) {
        // A filtered label returns null, which each caller checks before adding; a null
        // filterLabels turns filtering off just as filterActive false does.
        if (filterActive && filterLabels != null && filterLabels.contains(label)) return null;
        View view = View.inflate(getContext(), R.layout.re_tabs, null);
        RoundTextView textView = view.findViewById(R.id.tabs_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        // Zero keeps the text size from the layout.
        if (textSize != 0) textView.setTextSize(textSize);
        if (marginTop != 1) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            params.topMargin = marginTop;
            params.rightMargin = DensityUtils.dpToPx(4.0F);
            textView.setLayoutParams(params);
        }
        // A null label throws NullPointerException at this String switch, while addTabs and
        // setTabs(PopAddBean) skip null and empty entries before calling.
        switch (label) {
            case "37":
                textView.setText("单品满减");
                textView.setBackground(MergedHelpers.r("#FF8A31", "#FF5B3C"));
                break;
            case "22":
                textView.setText("组合满赠");
                textView.setBackground(MergedHelpers.r("#70C6FF", "#2876FF"));
                break;
            case "4":
                textView.setText("买赠");
                textView.setBackground(MergedHelpers.r("#FFCF3A", "#FF9100"));
                break;
            case "10":
                textView.setText("特价");
                textView.setBackground(MergedHelpers.r("#FF5C5C", "#F11010"));
                break;
            case "18":
                textView.setText("组合购");
                textView.setBackground(MergedHelpers.r("#52EDE8", "#08C6FA"));
                break;
            case "17":
                textView.setText("换购");
                textView.setBackground(MergedHelpers.r("#4ECEFE", "#4FACFE"));
                break;
            case "14":
                textView.setText("拼团");
                textView.setBackground(MergedHelpers.r("#FF7E1C", "#FF6C56"));
                break;
            // Among the named badges, VIP is the only one that overrides the white text colour and
            // uses a plain background colour.
            case "44":
                textView.setText("VIP");
                textView.setTextColor(Color.parseColor("#B8741A"));
                textView.setBackgroundColor(Color.parseColor("#FFF7EC"));
                break;
            case "45":
                textView.setText("阶梯价");
                textView.setBackground(MergedHelpers.r("#FF9C38", "#F40018"));
                break;
            case "11":
            case "36":
                textView.setText("秒杀");
                textView.setBackground(MergedHelpers.r("#FF418D", "#FF3E3E"));
                break;
            case "141":
                textView.setText("直播");
                textView.setBackground(MergedHelpers.r("#C77FFF","#8B48F1"));
                break;
            // An unknown id still returns a non-null view, empty, transparent and GONE, so callers
            // add it but it takes no space.
            default:
                //赋予空
                textView.setText("");
                textView.setTextColor(Color.parseColor("#00000000"));
                textView.setBackgroundColor(Color.parseColor("#00000000"));
                textView.setVisibility(GONE);
                break;
        }
        return view;
    }

    /**
     * An empty list hides the view. Otherwise the row is cleared, and each non-empty id goes
     * through createTabView with the given text size, with filtered ids skipped.
     */
    public final void addTabs(int textSize, List<String> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tabsLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i))) continue;
            View view = createTabView(textSize, list.get(i));
            if (view != null) tabsLayout.addView(view);
        }
    }

    /**
     * Appends one badge at text size 13 without clearing, and filtering still applies.
     */
    public final void addTab(String tabs) {
        View view = createTabView(13, tabs);
        if (view != null) tabsLayout.addView(view);
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    /**
     * Passing null disables filtering in createTabView.
     */
    public void setFilterLabels(List<String> filterLabels) {
        this.filterLabels = filterLabels;
    }

    public List<String> getFilterLabels() {
        return filterLabels;
    }

    /**
     * Same as addTabs, keeping the layout's default text size.
     */
    public void setTabs(List<String> list) {
        addTabs(0, list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_tabs;
    }
}
