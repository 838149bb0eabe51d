/*
 * Lists the goods of the live room given by ids and keeps their stock current while the window is
 * visible. setIds stores the id and calls refreshLoading. httpRequestData fetches the goods,
 * caches them in shopList, stores their count on VideoOverlayManager, shows them and reports them
 * to the listener with code 112. When the window becomes visible, a new Handler runs a
 * PlayShopListRefresher after 350 ms, and that refresher reposts itself every 10 s. Hiding or
 * detaching removes the posts and nulls handler and refreshTask. loadGoodsQuantities makes a
 * single stock request with a narrower status rule.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VGoodsQuant;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import animation.VideoOverlayManager;
import file.ListUtils;
import recycler.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayShopListView extends BaseLitsViewGroup {
    /**
     * Room id sent with both the goods-list request and the quantity requests.
     */
    public String ids;
    /**
     * Raw list from the last successful goods request, and null until one succeeds.
     */
    public List shopList;

    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * Callers get a new empty list instead of shopList whenever ListUtils.isEmpty reports it
     * empty.
     */
    public List<VideoPShopBean> getList() {
        if (ListUtils.isEmpty(shopList)) return new ArrayList<>();
        return shopList;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Layout re_play_shop_list and the value 29 are passed to the adapter as they stand.
        return new MultiTypeAdapter(R.layout.re_play_shop_list, 29, new ArrayList());
    }

    public void setIds(String ids) {
        this.ids = ids;
        refreshLoading();
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.getgoodslist(ids).submit(new RequestBack<ResponseData<List<VideoPShopBean>>>() {
            @Override
            public void onSuccess(ResponseData<List<VideoPShopBean>> response) {
                //缓存所有商品的信息
                shopList=response.getContent();
                //记录该直播间的总个数
                VideoOverlayManager.getInstance().counter = response.getContent().size();
                simpleRequestData(response.getContent(), 0, 0);
                // Code 112 tags this callback as carrying the freshly loaded goods list.
                getListener().onCallback(112,response.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public PlayShopListView(Context context) {
        super(context);
    }

    public PlayShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayShopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Non-null only between becoming visible and being hidden or detached. The refresher checks it
     * before reposting.
     */
    public Handler handler;
    public PlayShopListRefresher refreshTask;

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        //当前页面 规定刷新为10秒一次
        if (visibility == VISIBLE) {
            //先停止原有的Handler
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
                // Passing null also drops any other callbacks or messages still queued on this
                // handler.
                handler.removeCallbacksAndMessages(null);
                refreshTask = null;
                handler = null;
            }
            //开始
            if (handler == null) {
                // A Handler created this way posts to the looper of the thread that delivers view
                // callbacks.
                handler = new Handler();
                //启动
                refreshTask = new PlayShopListRefresher(this);
                // The first poll comes 350 ms after becoming visible, and each later one about 10
                // 000 ms after the previous one ends.
                handler.postDelayed(refreshTask, 350);
            }
        } else {
            //停止
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
                handler.removeCallbacksAndMessages(null);
                refreshTask = null;
                handler = null;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Same teardown as on hiding, so no poll fires against a detached view.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler.removeCallbacksAndMessages(null);
            refreshTask = null;
            handler = null;
        }
    }

    /**
     * A single quantity update with no repost. It only ever sets status 2, when stock is below
     * maximum, and otherwise keeps the old status. For example, quantity "3" with maximum 5 gives
     * 2.
     */
    public final void loadGoodsQuantities() {
        // With no goods shown, no request is made.
        if (ListUtils.isEmptyList(getAdapter().getData())) return;
        final List data = ListUtils.toList(getAdapter().getData());
        final ArrayList<String> gids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            gids.add(((VideoPShopBean) data.get(i)).goodsId);
        }
        CommonApi.getgoodsquantitylist(ids,gids).submit(new RequestBack<ResponseData<List<VGoodsQuant>>>() {
            @Override
            public void onSuccess(ResponseData<List<VGoodsQuant>> response) {
                final List<VGoodsQuant> goodsQuantList = response.getContent();
                if (!ListUtils.isEmpty(goodsQuantList)) {
                    //遍历商品
                    for (int i = 0; i < goodsQuantList.size(); i++) {
                        //对应商品更改
                        if (((VideoPShopBean) data.get(i)).goodsId.equals(goodsQuantList.get(i).goodsId)) {
                            //商品数量
                            ((VideoPShopBean) data.get(i)).quantity = goodsQuantList.get(i).quantity;
                            //要求最大
                            if (Double.parseDouble(((VideoPShopBean) data.get(i)).quantity) < ((VideoPShopBean) data.get(i)).maximum) {
                                //加购按钮标识
                                ((VideoPShopBean) data.get(i)).cartBasketStatus = 2;
                            }
                        }
                    }
                }
                // Runs even when the response is empty, which shows the same beans again.
                simpleRequestData(data, 0, 0);
            }

            @Override
            public void onFailed(ERR err) {
            }

            @Override
            public void onStart() {
            }
        });
    }

}
