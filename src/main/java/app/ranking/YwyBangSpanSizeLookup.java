/*
 * Gives the grid the span count for each ranking row by reading getItemSize from the
 * YwyHomeBangBean at that adapter position.
 */
package app.ranking;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.ywy.YwyHomeBangBean;
import com.daltaro.guoling.main_ywy.page_ywhome.view.YwyHBangListView;

import file.ListUtils;

public final class YwyBangSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    public final YwyHBangListView hBangListView;

    public YwyBangSpanSizeLookup(YwyHBangListView bangListView) {
        hBangListView = bangListView;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Used only when the adapter data is null or empty. Otherwise every requested position
        // must exist in the data and hold a YwyHomeBangBean.
        int size = 20;
        //根据你的数据类型找到对应position的数据
        if (!ListUtils.isNullOrEmpty(hBangListView.getAdapter().getData()))
            size = ((YwyHomeBangBean) hBangListView.getAdapter().getData().get(position)).getItemSize();
        return size;
    }
}
