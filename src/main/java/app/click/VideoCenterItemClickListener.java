/*
 * Answers every row tap with a toast saying the live broadcast has not started yet, whatever the
 * row.
 */
package app.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import log.ToastUtils;

public final class VideoCenterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ToastUtils.showToast("直播暂未开始");
    }
}
