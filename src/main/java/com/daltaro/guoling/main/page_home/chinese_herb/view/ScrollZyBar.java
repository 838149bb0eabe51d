/*
 * FrameLayout that inflates scroll_zy_view as a child in every constructor and exposes the
 * zy_scrollbar view inside it. ChShortcutView moves that view as the user scrolls its row.
 * setRecycleView only stores the list being tracked.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;

public class ScrollZyBar extends FrameLayout {
    public View scrollbar;
    public View contentView;
    public RecyclerView recyclerView;

    public ScrollZyBar(Context context) {
        super(context);
        initView(context);
    }

    public ScrollZyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollZyBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this, so scrollbar is set however the view is created.
     */
    public final void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.scroll_zy_view, null);
        scrollbar = contentView.findViewById(R.id.zy_scrollbar);

        addView(contentView);
    }

    public void setRecycleView(RecyclerView re) {
        recyclerView = re;
    }



}
