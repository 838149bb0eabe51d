/*
 * Shows search keywords in a MarqueeView that rolls only while there are at least two keywords and
 * the view is visible. setData stores the list, builds a QueeMarqueeFactory over it, hands it to
 * the marquee and then calls updateFlipping. onVisibilityChanged restarts or stops rolling as the
 * view is shown or hidden, so the marquee does not animate while hidden.
 */
package com.daltaro.guoling.main.page_home.home.view.search_quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.main.page_home.home.quee.QueeMarqueeFactory;
import com.gongwen.marqueen.MarqueeView;

import app.map.AnimationBuilder;

import file.ListUtils;

import java.util.List;

import search.Keyword;

public class SearchMarqueeView extends BaseXViewGroup {
    public MarqueeView marqueeView;
    public List<Keyword> items;

    public SearchMarqueeView(Context context) {
        super(context);
    }

    public SearchMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_quee;
    }
    @Override
    public final void iniView() {
        super.iniView();
        marqueeView =findViewById(R.id.sear_quee);
    }


    /**
     * items is only set by setData with a non-empty list, so calling this before that only stops
     * rolling.
     */
    public final void updateFlipping() {
        if(marqueeView ==null){
            return;
        }
        // Logs the current rolling state at error level before deciding.
        LogUtils.e(marqueeView.isFlipping());
        // Rolling starts only with two or more items while not already rolling. Every other case
        // falls to stopFlipping, including a marquee that is already rolling.
        if (items != null && items.size() > 1 && !marqueeView.isFlipping()) {
            marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(marqueeView ==null){
            return;
        }
        // Only VISIBLE goes through updateFlipping; INVISIBLE and GONE both stop rolling.
        if (visibility == VISIBLE) {
            updateFlipping();
        } else {
            if(marqueeView !=null){
                marqueeView.stopFlipping();
            }
        }
    }

    public void setData(List<Keyword> list) {
        // An empty list hides the view but leaves the previous items and factory in the marquee.
        if(ListUtils.isEmpty(list)){
            setVisibility(GONE);
            return;
        }
        this.items = list;
        setVisibility(VISIBLE);
        Context mcontext=getContext();
        QueeMarqueeFactory marqueeFactory =new QueeMarqueeFactory(3);
        marqueeFactory.inflater = LayoutInflater.from(mcontext);
        marqueeFactory.setItems(items);
        marqueeView.setOnItemClickListener(new AnimationBuilder(this, 20));
        marqueeView.b();
        marqueeView.setMarqueeFactory(marqueeFactory);
        // Runs last so the rolling decision sees the new items and the newly set factory.
        updateFlipping();
    }
}
