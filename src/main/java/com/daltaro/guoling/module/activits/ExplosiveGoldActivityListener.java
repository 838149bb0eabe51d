/*
 * Handles pull-to-refresh and sort-menu events for an activity held as a BaseActivity. onRefresh
 * casts it to SeckillActivity, shows the loading view, clears the goods id and keyword, submits
 * the "flashSale" advert request and the seckill list request with those cleared filters, then
 * empties the search box. onOrderChange casts it to ExplosiveGoldActivity, writes a sort type and
 * order into its goodsWords and reloads its goods fragment.
 */
package com.daltaro.guoling.module.activits;

import android.widget.TextView;

import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.sort.MenuOnClickListener;
import com.lornelio.xbase.sort.model.TabMenu;
import com.lornelio.xbase.ui.load.ILoadRefresh;

public final class ExplosiveGoldActivityListener implements ILoadRefresh,
        MenuOnClickListener {

    /**
     * Kept as the base type, and each callback casts it to the concrete activity it needs, so an
     * activity of another class makes that cast throw ClassCastException.
     */
    public final BaseActivity activity;

    public ExplosiveGoldActivityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SeckillActivity ac = (SeckillActivity) activity;
        ac.vLoad.showLoad();
        // Both filters are cleared before the list request reads them, so a refresh fetches the
        // list with an empty keyword and goods id.
        ac.goodsId = "";
        ac.keyWord = "";
        CommonApi.buildAdvApi("flashSale").submit(ac.advCallback);
        if (ac.getIntent() != null) {
            ac.getIntent().getIntExtra("tagId", -1);
        }
        CommonApi.buildActiivitsSeckillApi(ac.keyWord, ac.goodsId).submit(ac.listCallback);
        ac.view_goods_search.setKey("");
    }

    @Override
    public boolean onMenuClick(TextView menu, int order, TabMenu orderMenu) {
        // Returns false without acting on the click.
        return false;
    }

    @Override
    public void onOrderChange(TextView menu, int order, boolean orderAsc) {
        ExplosiveGoldActivity ac = (ExplosiveGoldActivity) activity;
        // Indexes 0, 1 and 2 map to sort types 2, 1 and 3, with ascending stored as sortOrder 0
        // and descending as 1; index 3 sets type 8 with sortOrder fixed at 1; any other index
        // changes nothing and triggers no reload.
        switch (order) {
            case 0:
                ac.goodsWords.sortType = 2;
                ac.goodsWords.sortOrder = orderAsc ? 0 : 1;
                ac.goodsFragment.refreshAndLoading();
                break;
            case 1:
                ac.goodsWords.sortType = 1;
                ac.goodsWords.sortOrder = orderAsc ? 0 : 1;
                ac.goodsFragment.refreshAndLoading();
                break;
            case 2:
                ac.goodsWords.sortType = 3;
                ac.goodsWords.sortOrder = orderAsc ? 0 : 1;
                ac.goodsFragment.refreshAndLoading();
                break;
            case 3:
                ac.goodsWords.sortType = 8;
                ac.goodsWords.sortOrder = 1;
                ac.goodsFragment.refreshAndLoading();
                break;
        }
    }
}
