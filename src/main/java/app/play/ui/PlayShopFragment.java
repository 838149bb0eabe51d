/*
 * Shows the play shop list for the ids passed in the fragment arguments and acts as the change
 * listener for add popups opened from that list. Arguments are read in initCreate, applied to the
 * list in initView, and taps are wired to PlayShopItemClickListener in initListener.
 */
package app.play.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main.page_home.live.hv_play.view.PlayShopListView;

public class PlayShopFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {

    public PlayShopListView shopListView;
    public String ids;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hori_shop;
    }

    @Override
    public void initCreate(View rootView) {
        super.initCreate(rootView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ids = arguments.getString("ids");
        }
    }

    @Override
    public void initView() {
        super.initView();
        shopListView = (PlayShopListView) findViewById(R.id.view_play_shop);
        // ids stays null when there are no arguments or no "ids" key, and an empty value is not
        // passed to the list.
        if (!TextUtils.isEmpty(ids)) {
            shopListView.setIds(ids);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        shopListView.getAdapter().setOnItemChildClickListener(new PlayShopItemClickListener(this));
    }

    @Override
    public void onCallback(int code, Object... objects) {
        // Code 101 only reloads goods quantities. Code 102 first redraws the adapter rows and then
        // reloads them. Other codes are ignored.
        if(code == 101){
            shopListView.loadGoodsQuantities();
        }else if(code == 102){
            shopListView.getAdapter().notifyDataSetChanged();
            shopListView.loadGoodsQuantities();
        }
    }

}
