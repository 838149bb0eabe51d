/*
 * Polls the stock of the goods shown in a PlayShopListView about every 10 seconds. Each run
 * collects the goodsIds from the adapter data and requests their quantities for view.ids. It
 * writes the returned quantity and a cart-button status into the matching beans and pushes the
 * list back to the view. It then reposts view.refreshTask on view.handler. The view sets those
 * fields when it becomes visible and nulls them when it is hidden or detached, and that ends the
 * loop.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.view;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VGoodsQuant;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlayShopListRefresher implements Runnable {

    /**
     * The view whose adapter data, ids, handler and refreshTask each run reads.
     */
    public final PlayShopListView listView;

    public PlayShopListRefresher(PlayShopListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        final PlayShopListView view = listView;
        // With no goods it skips the request and checks again on the next poll.
        if (ListUtils.isEmptyList(view.getAdapter().getData())) {
            if (view.handler != null) {
                view.handler.postDelayed(view.refreshTask, 10000);
            }
            return;
        }
        // The beans in data are changed in place by the success callback and then handed back to
        // the view.
        final List data = ListUtils.toList(view.getAdapter().getData());
        final ArrayList<String> gids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Ids are collected in list order, and the response is matched to them by position,
            // not by id.
            gids.add(((VideoPShopBean) data.get(i)).goodsId);
        }
        CommonApi.getgoodsquantitylist(view.ids, gids).submit(new RequestBack<ResponseData<List<VGoodsQuant>>>() {
            @Override
            public void onFailed(ERR err) {
                // the handler is cleared once the view is hidden or detached
                if (view.handler != null) {
                    view.handler.postDelayed(view.refreshTask, 10000);
                }
            }
            @Override
            public void onSuccess(ResponseData<List<VGoodsQuant>> response) {
                final List<VGoodsQuant> goodsQuantList = response.getContent();
                // Entry i of the response is applied only when its goodsId equals that of bean i.
                // A reply with the same goods in a different order therefore changes nothing for
                // the goods that moved.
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
                            } else {
                                // When stock is not below maximum, buy 1 sets status 0, buy 0 sets
                                // status 1, and any other value keeps the old status. For example,
                                // quantity "5" with maximum 10 gives 2, and quantity "12" with buy
                                // 1 gives 0.
                                if (goodsQuantList.get(i).buy == 1) {
                                    ((VideoPShopBean) data.get(i)).cartBasketStatus = 0;
                                }
                                if (goodsQuantList.get(i).buy == 0) {
                                    ((VideoPShopBean) data.get(i)).cartBasketStatus = 1;
                                }
                            }
                        }
                    }
                }
                // This runs even when the response list is empty, so the current data is shown
                // again unchanged.
                view.simpleRequestData(data, 0, 0);
                // view.refreshTask is read when the callback fires, so it posts whatever task is
                // current.
                if (view.handler != null) {
                    view.handler.postDelayed(view.refreshTask, 10000);
                }
            }
            @Override
            public void onStart() {
            }
        });
    }
}
