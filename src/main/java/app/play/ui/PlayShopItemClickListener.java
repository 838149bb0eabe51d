/*
 * Opens the add popup for a row of the play shop list when that row's re_play_ok child is tapped.
 */
package app.play.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.daltaro.guoling.main.page_home.live.hv_play.pop.PlayAddPop;

public final class PlayShopItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PlayShopFragment fragment;

    public PlayShopItemClickListener(PlayShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.re_play_ok) {
            // The row is read from the fragment's list adapter at the given position, not from the
            // adapter argument.
            VideoPShopBean bean = (VideoPShopBean) fragment.shopListView.getAdapter().getData().get(position);
            // Only rows whose cartBasketStatus is 0 open the popup; any other status makes the tap
            // do nothing.
            if(bean.cartBasketStatus == 0) {
                BaseXPopup popup = new PlayAddPop(fragment.getContext(), 2, new Object[]{bean});
                // Registering the fragment routes the popup's callbacks to
                // PlayShopFragment.onCallback.
                popup.setOnViewChangeListener(fragment);
                popup.show();
            }
        }
    }

}
