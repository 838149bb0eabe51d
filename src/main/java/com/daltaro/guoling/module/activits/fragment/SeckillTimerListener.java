/*
 * Drives a flash sale on each countdown tick for the owning SeckillFragment. Each tick compares
 * server time with the sale's start and end, switches the status panels, shows an
 * hours-minutes-seconds countdown and, on a phase change, pushes the new phase to every goods row.
 * It also polls the status of each code in owner.codes at most once per 800 ms. While the sale is
 * running it requests stock for goods with positive quantity about every 10 s, guarded by
 * owner.commitLock. onFinish does nothing.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.qk.impi.NetApi;
import com.daltaro.guoling.bean.common.FlashGoods;
import com.daltaro.guoling.bean.common.SeckillCode;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.lornelio.xbase.plug.CountTimer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public final class SeckillTimerListener implements CountTimer.TimerListener {

    public final SeckillFragment owner;

    public SeckillTimerListener(SeckillFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Phase handling needs a loaded sale item and a non-null tvSoonMm; otherwise only the
        // polling below runs.
        if (owner.seckillItem != null && owner.tvSoonMm != null) {
            boolean statusChanged = false;
            // Stays 2 for an ended sale, while the going and soon branches set 1 and 0.
            // localStatus uses a different order: 0 ended, 1 going, 2 soon.
            int goingStatus = 2;
            try {
                long nowTime = owner.currentServerTime();
                long sinceEndTime = nowTime - owner.dateFormat.parse(owner.seckillItem.getEndTime()).getTime();
                // A positive difference means server time is past the end time. A ParseException
                // on either date skips the whole phase block for this tick, but polling still
                // runs.
                if (sinceEndTime > 0) {
                    //end
                    if (owner.seckillItem.getLocalStatus() != 0) {
                        statusChanged = true;
                        owner.seckillItem.setLocalStatus(0);
                    }
                    owner.llStatusSoon.setVisibility(View.GONE);
                    owner.llStatusGoing.setVisibility(View.GONE);
                    owner.tvStatusEnd.setVisibility(View.VISIBLE);
                } else {
                    //start check
                    if (owner.currentServerTime() - owner.dateFormat.parse(owner.seckillItem.getStartTime()).getTime() > 0) {
                        //going
                        if (owner.seckillItem.getLocalStatus() != 1) {
                            statusChanged = true;
                            owner.seckillItem.setLocalStatus(1);
                        }
                        owner.llStatusSoon.setVisibility(View.GONE);
                        owner.tvStatusEnd.setVisibility(View.GONE);
                        owner.llStatusGoing.setVisibility(View.VISIBLE);
                        // Remaining milliseconds are split into hours, minutes and seconds. For
                        // example, 3,725,000 ms is 3725 s, giving hh 1, mm 2, ss 5. Hours are not
                        // wrapped, so a 30-hour gap shows 30.
                        long endTimeLong = owner.dateFormat.parse(owner.seckillItem.getEndTime()).getTime() - owner.currentServerTime();
                        long second = endTimeLong / 1000L;
                        long hh = second / 60 / 60;
                        long mm = second / 60 % 60;
                        long ss = second % 60;

                        owner.tvGoingHh.setText(SeckillFragment.formatTwoDigits(hh));
                        owner.tvGoingMm.setText(SeckillFragment.formatTwoDigits(mm));
                        owner.tvGoingSs.setText(SeckillFragment.formatTwoDigits(ss));
                        goingStatus = 1;
                    } else {
                        //soon
                        if (owner.seckillItem.getLocalStatus() != 2) {
                            statusChanged = true;
                            owner.seckillItem.setLocalStatus(2);
                        }
                        owner.llStatusSoon.setVisibility(View.VISIBLE);
                        owner.tvStatusEnd.setVisibility(View.GONE);
                        owner.llStatusGoing.setVisibility(View.GONE);
                        // Same split, counted down to the start time instead.
                        long startTimeLong = owner.dateFormat.parse(owner.seckillItem.getStartTime()).getTime() - owner.currentServerTime();
                        long second = startTimeLong / 1000L;
                        long hh = second / 60 / 60;
                        long mm = second / 60 % 60;
                        long ss = second % 60;

                        owner.tvSoonHh.setText(SeckillFragment.formatTwoDigits(hh));
                        owner.tvSoonMm.setText(SeckillFragment.formatTwoDigits(mm));
                        owner.tvSoonSs.setText(SeckillFragment.formatTwoDigits(ss));
                        goingStatus = 0;
                    }
                }

                // Rows are updated only when localStatus actually changed, so the list is not
                // redrawn on every tick.
                if (statusChanged) {
                    for (Object x : owner.getAllData()) {
                        if (!(x instanceof SeckillItem.Goods))
                            continue;
                        SeckillItem.Goods goods = (SeckillItem.Goods) x;
                        goods.setGoingStatus(goingStatus);
                    }
                    owner.notifyDataSetChanged();
                }
            } catch (ParseException e) {
            }
        }

        // Throttled by wall-clock time to one polling round per 800 ms at most, with one status
        // request per code.
        if (System.currentTimeMillis() - owner.lastRequestTime >= 800L) {
            owner.lastRequestTime = System.currentTimeMillis();
            for (int i = 0; i < owner.codes.size(); i++) {
                String code = ((SeckillCode) owner.codes.get(i)).code;
                NetApi commonApi = CommonApi.buildSeckillStatusApi(code);
                commonApi.submit(new SeckillFragment$3(owner, code));
            }
        }

        // Stock refresh runs only while the sale is going, localStatus 1.
        if (owner.seckillItem == null || owner.seckillItem.getLocalStatus() != 1) {
            return;
        }

        // Only a value below -1 seeds the timer, backdating it by a random 0 to 5 s. The first
        // stock request then comes 5 to 10 s into the going phase.
        if (owner.lastRefreshTime < -1L) {
            owner.lastRefreshTime = System.currentTimeMillis() - (int) (Math.random() * 5000.0D);
        }

        if (System.currentTimeMillis() - owner.lastRefreshTime < 1000L * 10L) {
            return;
        }

        // If the lock cannot be taken, the refresh waits for a later tick.
        if (!owner.commitLock.getCommitLock()) {
            return;
        }

        List<FlashGoods> flashGoodsList = new ArrayList<>();
        for (Object x : owner.getAllData()) {
            if (!(x instanceof SeckillItem.Goods))
                continue;
            SeckillItem.Goods goods = (SeckillItem.Goods) x;
            double quantity = goods.getQuantity();
            //判断quantity > '0'
            if (quantity > 0) {
                flashGoodsList.add(new FlashGoods(goods.getFlashSaleInfoId(), goods.getGoodsId()));
            }
        }

        // With no goods to ask about, the lock is released here because no request is submitted on
        // this path.
        if (flashGoodsList.size() < 1) {
            owner.commitLock.setCommitUnLock();
            return;
        }
        NetApi commonApi1 = CommonApi.buildSeckillStockApi(flashGoodsList);
        commonApi1.submit(new SeckillFragment$2(owner));
    }
}
