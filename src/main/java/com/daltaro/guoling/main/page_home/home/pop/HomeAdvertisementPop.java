/*
 * Popup showing one advertisement image from a HomeItem, with a close button. The item comes in as
 * the first creation argument through iniCreateData. initView then loads its img through Glide and
 * stretches the image view to the design aspect ratio. Clicks on the image and on the close view
 * go to two listener objects built with this popup.
 */
package com.daltaro.guoling.main.page_home.home.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ViewClickRouter;

import log.ToastUtils;

import display.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

public class HomeAdvertisementPop extends BaseXPopup {
    public ImageView adImageView;
    public ImageView closeView;
    public HomeItem homeItem;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_home_adv;
    }

    public HomeAdvertisementPop(Context context, int i, Object[] objArr) {
        super(context, i, objArr);
    }

    @Override
    public final void iniCreateData(Object... objArr) {
        // initView reads homeItem.img, so the first creation argument must be a HomeItem, stored
        // here before the view is built.
        this.homeItem = (HomeItem) objArr[0];
    }

    @Override
    public final void initView() {
        super.initView();
        setAutoHide(false);
        this.adImageView = (ImageView) findViewById(R.id.pop_adv_img);
        this.closeView = (ImageView) findViewById(R.id.pop_adv_cha);
        // RESOURCE caching keeps the decoded image on disk rather than the original download.
        Glide.with(getContext()).load((Object) this.homeItem.img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(this.adImageView);
        // If the arithmetic throws IllegalAccessException, the image keeps the height given by the
        // layout file.
        try {
            // scale the 375 x 436 design height to the screen width
            int h = (int) ToastUtils.multiply(ToastUtils.divide(2, DensityUtils.getScreenWidth(getContext()), 375.0d), 436.0d);
            // For a 1080 px wide screen: 1080 / 375 = 2.88, and 2.88 × 436 = 1255.68, which
            // truncates to 1255 px.
            ViewGroup.LayoutParams layoutParams = this.adImageView.getLayoutParams();
            layoutParams.height = h;
            this.adImageView.setLayoutParams(layoutParams);
        } catch (IllegalAccessException unused) {
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.adImageView.setOnClickListener(new ViewClickDispatcher(this, 23));
        this.closeView.setOnClickListener(new ViewClickRouter(this, 26));
    }
}
