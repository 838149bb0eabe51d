/*
 * Load-more footer for the adapter library that uses a custom layout and recolours it. The item
 * background takes the primary colour, while the loading text, progress spinner and prompt text
 * take the accent colour. The three id getters tell the base class which child to show for the
 * loading, failed and ended states.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.daltaro.guoling.R;

public class BaseAdapterLoadMoreView extends LoadMoreView {

    private int primaryColor;
    private int accentColor;

    public BaseAdapterLoadMoreView(int primaryColor,int accentColor){
        super();
        this.primaryColor=primaryColor;
        this.accentColor=accentColor;
    }

    /**
     * Runs the base convert first, then recolours. Each child lookup is null-checked, so a layout
     * without that id is skipped.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        holder.itemView.setBackgroundColor(primaryColor);
        TextView tv1=holder.getView(R.id.loading_text);
        if(tv1!=null){
            tv1.setTextColor(accentColor);
        }
        ProgressBar pb=holder.getView(R.id.loading_progress);
        if(pb!=null){
            pb.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
        }
        TextView tv2=holder.getView(R.id.tv_prompt);
        if(tv2!=null){
            tv2.setTextColor(accentColor);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
