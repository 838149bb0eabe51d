/*
 * Handles taps on the home pack grid. Every item, whatever its position, opens the same link
 * through AppUtils.openLinkByType with type 5 and "/combZone", using the pack view's context.
 */
package app.home.pack;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.AppUtils;

public final class PackItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PackSetupTask pack;

    public PackItemClickListener(PackSetupTask pack) {
        this.pack = pack;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppUtils.openLinkByType(this.pack.view.getContext(), 5, "/combZone");
    }
}
