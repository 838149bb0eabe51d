/*
 * Shows instruction sections (symptom, usage, items, reaction, ingredient, taboo) read from a JSON
 * string, with each section being a container and text pair. setData hides the whole view when the
 * string is empty or fails to parse. Otherwise it shows the view and lets setTextOrHide show or
 * hide each section by its own key.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class GDelShuomView extends BaseXViewGroup {
    public View symptomLayout, usageLayout, itemsLayout,
            reactionLayout, ingredientLayout, tabooLayout;
    public TextView symptomText, usageText, itemsText,
            reactionText, ingredientText, tabooText;

    public GDelShuomView(Context context) {
        super(context);
    }

    public GDelShuomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelShuomView(Context context, AttributeSet attrs, int index) {
        super(context, attrs, index);
    }

    @Override
    public final void iniView() {
        super.iniView();
        symptomLayout = findViewById(R.id.ll_symptom);
        usageLayout = findViewById(R.id.ll_usage);
        itemsLayout = findViewById(R.id.ll_items);
        reactionLayout = findViewById(R.id.ll_reaction);
        ingredientLayout = findViewById(R.id.ll_ingredient);
        tabooLayout = findViewById(R.id.ll_taboo);
        symptomText = findViewById(R.id.tv_symptom);
        usageText = findViewById(R.id.tv_usage);
        itemsText = findViewById(R.id.tv_items);
        reactionText = findViewById(R.id.tv_reaction);
        ingredientText = findViewById(R.id.tv_ingredient);
        tabooText = findViewById(R.id.tv_taboo);

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shuom_view;
    }

    /**
     * Example: {"usage":"twice daily"} shows only the usage section. getString returns null for
     * the five missing keys, so their containers are hidden.
     */
    public void setData(String shuomig) {
        if (TextUtils.isEmpty(shuomig)) {
            setVisibility(GONE);
            return;
        }
        // Any exception, including a parse error on malformed text, hides the whole view instead
        // of showing partial sections.
        try {
            JSONObject shuomJson = JSON.parseObject(shuomig);
            setVisibility(VISIBLE);
            setTextOrHide(symptomLayout, symptomText, shuomJson.getString("symptom"));
            setTextOrHide(usageLayout, usageText, shuomJson.getString("usage"));
            setTextOrHide(itemsLayout, itemsText, shuomJson.getString("items"));
            setTextOrHide(reactionLayout, reactionText, shuomJson.getString("reaction"));
            setTextOrHide(ingredientLayout, ingredientText, shuomJson.getString("ingredient"));
            setTextOrHide(tabooLayout, tabooText, shuomJson.getString("taboo"));
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    /**
     * Empty or null content hides the container, so a section never appears with blank text. Text
     * is set only when showing, so a hidden section keeps its earlier text.
     */
    public static void setTextOrHide(View container, TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }
}
