package app.gridlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 文 件 名: NoOpItemClickListener
 * 功    能: 不做任何处理的条目点击事件
 */
public final class NoOpItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Set on inner grids so taps on their items do nothing.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
