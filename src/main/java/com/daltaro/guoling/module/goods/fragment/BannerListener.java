/*
 * Reacts to the GoodFragment banner: a tap on an item may open an enlarged image popup, a page
 * change updates the index counter, and scroll events are only logged. Every position is used as
 * an index into fragment.bannerList, so that list must match the items the banner shows.
 */
package com.daltaro.guoling.module.goods.fragment;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.bean.common.GoodsMedia;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * Banner 轮播的回调处理监听器
 */
public final class BannerListener
        implements OnPageChangeListener,
        OnBannerListener {

    public final GoodFragment fragment;

    public BannerListener(GoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object data,int position) {
       // Items whose media type is 1 do nothing on tap. Every other type opens ImageFdPop with
       // that item's url.
       if(((GoodsMedia) fragment.bannerList.get(position)).getType()!=1){
           new ImageFdPop(fragment.getContext(),2,((GoodsMedia) fragment.bannerList.get(position)).getUrl()).show();
       }
    }

    @Override
    public void onPageSelected(int position) {
        // Java evaluates left to right, so position+1 is added as numbers before any string is
        // joined; for example, position 0 with 5 items shows "1/5".
        fragment.view_gdel_num.setText(position+1+"/"+ fragment.bannerList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.e(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.e(position);
    }
}
