/*
 * Merges fresh stock quantities into the goods SeckillFragment already shows. Both outcomes first
 * stamp lastRefreshTime and release commitLock. On code 200 with a list, each SeckillItem.Goods in
 * getAllData takes the quantity of the FlashGoods with the same info id and goods id, and the list
 * is redrawn.
 */
package com.daltaro.guoling.module.activits.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.FlashGoods;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

// 请求当前秒杀的所有商品数量
class SeckillFragment$2 extends RequestBack<ResponseData<List<FlashGoods>>> {

    final SeckillFragment fragment;

    public SeckillFragment$2(SeckillFragment seckillFragment) {
        this.fragment = seckillFragment;
    }

    @Override
    public void onFailed(ERR eRR) {
        // A failure records a time 5000 ms earlier than now, whereas a success records the current
        // time.
        this.fragment.lastRefreshTime = -5000L + System.currentTimeMillis();
        this.fragment.commitLock.setCommitUnLock();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<List<FlashGoods>> responseData) {
        this.fragment.lastRefreshTime = System.currentTimeMillis();
        this.fragment.commitLock.setCommitUnLock();
        if (responseData.getCode() == 200) {
            SeckillFragment seckillFragment = this.fragment;
            List<FlashGoods> list = responseData.getContent();
            if (list == null) {
                return;
            }
            // 循环更新商品, 如果存在的话
            for (Object obj : seckillFragment.getAllData()) {
                if (obj instanceof SeckillItem.Goods) {
                    SeckillItem.Goods goods = (SeckillItem.Goods) obj;
                    FlashGoods goodsOne = null;
                    // Linear search for each shown goods: a match needs both the info id and the
                    // goods id to be equal, and goods with no match keep their old quantity.
                    for (FlashGoods goods2 : list) {
                        if (goods2.getInfoId() != goods.getFlashSaleInfoId()
                                || goods2.getGoodsId() != goods.getGoodsId()) {
                            continue;
                        }
                        goodsOne = goods2;
                        break;
                    }
                    if (goodsOne != null) {
                        goods.setQuantity(goodsOne.getQuantity());
                    }
                }
            }
            // Reached only on code 200 with a non-null list; a null list returns before any
            // redraw.
            seckillFragment.notifyDataSetChanged();
        }
    }
}
