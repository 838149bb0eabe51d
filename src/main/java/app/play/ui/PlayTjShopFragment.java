/*
 * Shows PlayTjShopListView for the ids passed in the fragment arguments and sends its child taps
 * to PlayTjGoodsClickListener. It follows the same steps as PlayShopFragment: arguments are read
 * in initCreate, applied in initView and listeners set in initListener. It does not register for
 * popup callbacks.
 */
package app.play.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main.page_home.live.hv_play.view.PlayTjShopListView;

public class PlayTjShopFragment extends BaseXFragment {

    public PlayTjShopListView tjShopListView;
    public String ids;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hori_tjshop;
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
        tjShopListView = (PlayTjShopListView) findViewById(R.id.view_play_tjshop);
        // A missing or empty ids value leaves the list without ids.
        if (!TextUtils.isEmpty(ids)) {
            tjShopListView.setIds(ids);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tjShopListView.getAdapter().setOnItemChildClickListener(new PlayTjGoodsClickListener(this));
    }

}
