/*
 * Shows search keywords as text rows in a ViewFlipper and opens a search screen or a link when the
 * shown keyword is clicked. setData builds one child per keyword in list order and stores the
 * list, so the flipper's displayed-child index is also an index into items. handleClick is reached
 * through the click listener set in initListener and reads that index to pick the keyword.
 * handleClick needs setData to have run with a non-empty list first, because otherwise items is
 * null.
 */
package com.daltaro.guoling.main.page_home.home.view.search_quee;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;

import app.util2.AppUtils;

import file.ListUtils;

import java.util.List;

import search.FlipperClickListener;
import search.Keyword;

public class SearchViewFlipperView extends BaseXViewGroup {
    public ViewFlipper flipper;
    public List<Keyword> items;

    public SearchViewFlipperView(Context context) {
        super(context);
    }

    public SearchViewFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchViewFlipperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_filpper;
    }
    @Override
    public final void iniView() {
        super.iniView();
        flipper =findViewById(R.id.sear_quee);
    }

    /**
     * With current false, the keyword always opens HuntNewActivity. With current true, it opens
     * HuntNewActivity only when target_type is 0 or url is empty, and otherwise goes to
     * AppUtils.openLinkByType. On every path the flipper stops rolling afterwards.
     */
    public final void handleClick(boolean current) {
        // The child index matches the items index only because setData adds exactly one child per
        // keyword, in order.
        int index = flipper.getDisplayedChild();
        Keyword queeBean = items.get(index);
        if(current){
            if (queeBean.target_type == 0 || TextUtils.isEmpty(queeBean.url)) {
                Context context = getContext();
                Intent intent = new Intent(context, HuntNewActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("SearchQueeBean", queeBean);
                context.startActivity(intent);
            } else {
                AppUtils.openLinkByType(getContext(), queeBean.target_type, queeBean.url);
            }
        }else{
            Context context = getContext();
            Intent intent = new Intent(context, HuntNewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("SearchQueeBean", queeBean);
            context.startActivity(intent);
        }
        flipper.stopFlipping();
    }

    @Override
    public final void initListener() {
        super.initListener();
        flipper.setOnClickListener(new FlipperClickListener(this, 0));
    }


    public void setData(List<Keyword> list) {
        try {
            if(ListUtils.isEmpty(list)){
                // An empty list hides the view but keeps the old children and items, so a click
                // still resolves against the previous data.
                setVisibility(GONE);
                return;
            }
            this.items = list;
            setVisibility(VISIBLE);
            // Old rows are removed first so that repeated calls do not stack children and the
            // indices stay aligned with the new items.
            flipper.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                Keyword bean = list.get(i);
                View buyerView = inflate(getContext(), R.layout.view_search_quee_item, null);
                TextView text = buyerView.findViewById(R.id.qu_txt);
                text.setText(bean.keyword);
                text.setTextColor(getContext().getColor(R.color.C4));
                flipper.addView(buyerView);
            }
            // A single keyword stays fixed, and two or more start automatic flipping.
            if (flipper != null && flipper.getChildCount() > 1) {
                flipper.startFlipping();
            }
        } catch (Exception e) {
            // Errors while building rows are only logged, which can leave some keywords without a
            // row.
            LogUtils.e(e);
        }
    }
}
