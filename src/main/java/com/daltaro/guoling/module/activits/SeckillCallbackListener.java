/*
 * Reacts to view-change callbacks from SeckillActivity. On key 100 it takes the first argument as
 * a search keyword, clears the goods id, shows loading and resubmits the flashSale advert request
 * and the seckill list request filtered by that keyword; other keys are ignored.
 */
package com.daltaro.guoling.module.activits;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;

public final class SeckillCallbackListener implements OnAppListener.OnViewChangeListener {

    public final SeckillActivity activity;

    public SeckillCallbackListener(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int key, Object... objects) {
        final SeckillActivity activity = this.activity;
        if (key == 100) {
            // A missing or non-String first argument throws inside the try and is swallowed, so
            // nothing after that point runs.
            try {
                activity.vLoad.showLoad();
                String key2 = (String) objects[0];
                activity.goodsId = "";
                activity.keyWord = key2;
                CommonApi.buildAdvApi("flashSale").submit(activity.advCallback);
                if (activity.getIntent() != null) {
                    activity.getIntent().getIntExtra("tagId", -1);
                }
                CommonApi.buildActiivitsSeckillApi(activity.keyWord, activity.goodsId).submit(activity.listCallback);
            } catch (Exception e) {
            }
        }
    }
}
