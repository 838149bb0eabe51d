/*
 * Fetches the server's hot search words once, when iniView runs, and shows each one as a tappable
 * chip in a flexbox. The hint view is shown instead when the list is empty. Each chip carries its
 * HotWord as a tag and routes clicks through ViewClickDispatcher with code 11.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HotWord;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.google.android.flexbox.FlexboxLayout;

import file.ListUtils;

import java.util.List;

/**
 * Des:热搜纪录view
 */
public class HuntHotView extends BaseXViewGroup {

    public static final int ZERO = 0;
    public List hotWords;// 热搜数据
    public FlexboxLayout hotLayout; //热搜纪录列表view
    public TextView hintView;//热搜提示view


    public HuntHotView(Context context) {
        super(context);
    }

    public HuntHotView(Context context, AttributeSet set) {
        super(context, set);
    }

    public HuntHotView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_hot;
    }

    @Override
    public final void iniView() {
        hotLayout = findViewById(R.id.flex_hot_history);
        hintView = findViewById(R.id.flex_hot_hint);
        // Runs after both views are found because the response callback writes into them.
        loadHotWords();
    }

    /**
     * 加载数据
     */
    public final void loadHotWords() {
        CommonApi.buildHotWordApi().submit(new RequestBack<ResponseData<List<HotWord>>>() {
            @Override
            public void onSuccess(ResponseData<List<HotWord>> results) {
                // Any other code, and onFailed, leave the current chips and visibility unchanged.
                if (results.getCode() == 200) {
                    // Cleared before adding so a later reload does not duplicate chips.
                    hotLayout.removeAllViews();
                    hotWords = results.getContent();
                    hotLayout.setVisibility(ListUtils.isEmpty(hotWords) ? GONE : VISIBLE);
                    hintView.setVisibility(ListUtils.isEmpty(hotWords) ? VISIBLE : GONE);
                    for (int i = 0; i < hotWords.size(); i++) {// add热搜views
                        createHotView(hotLayout, (HotWord) hotWords.get(i));
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }
        });


    }

    /**
     * 热搜词条
     *
     * @param container
     * @param word
     */
    private void createHotView(ViewGroup container, HotWord word) {
        // Uses the same chip layout as the search history entries.
        View view = View.inflate(getContext(), R.layout.item_hunt_hist, null);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(word.getHotWords());
        // The HotWord is tagged on the clicked TextView so the dispatcher receives both the view
        // and the word it shows.
        textView.setTag(word);
        textView.setOnClickListener(new ViewClickDispatcher(HuntHotView.this, 11));
        container.addView(view);
    }

}
