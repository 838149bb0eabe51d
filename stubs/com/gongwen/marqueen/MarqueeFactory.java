// Stand-in for the marquee library (com.gongwen.marqueen, not served): turns a list of data into the
// item views a MarqueeView flips through; a subclass builds one view per datum.
package com.gongwen.marqueen;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory {
    protected List<Object> datas = new ArrayList<>();
    protected List<View> mViews = new ArrayList<>();
    private MarqueeView marqueeView;

    public abstract View createItemView(Object data);

    public void setData(List<?> data) {
        datas = new ArrayList<>();
        mViews = new ArrayList<>();
        if (data != null) {
            for (Object d : data) {
                datas.add(d);
                mViews.add(createItemView(d));
            }
        }
        if (marqueeView != null) marqueeView.refresh();
    }

    public List<Object> getData() {
        return datas;
    }

    public List<View> getMarqueeViews() {
        return mViews;
    }

    void attach(MarqueeView view) {
        this.marqueeView = view;
    }
}
