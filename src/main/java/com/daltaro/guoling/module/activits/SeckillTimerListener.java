/*
 * On each timer tick, recomputes the status of every seckill session in SeckillActivity.items from
 * its start and end times against a server-adjusted clock, and redraws the session adapter when
 * any status changed. When a session has just turned active, it also selects that tab, swaps in
 * the matching fragment and scrolls to it.
 */
package com.daltaro.guoling.module.activits;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.bean.common.SeckillItem;
import com.lornelio.xbase.plug.CountTimer;

import java.text.DateFormat;
import java.text.ParseException;

public final class SeckillTimerListener implements CountTimer.TimerListener {

    public final SeckillActivity activity;

    public SeckillTimerListener(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long diff) {
        final SeckillActivity activity = this.activity;
        int selectIndex = -1;
        boolean change = false;
        for (int i = 0; i < activity.items.size(); i++) {
            SeckillItem item = (SeckillItem) activity.items.get(i);
            // An unparsable start or end time skips that item for this tick and leaves its status
            // as it was.
            try {
                // timeOffset shifts the device clock toward server time. For example, with start
                // 10:00 and end 12:00, a now of 11:00 is past the start but not the end, giving
                // status 1; 12:01 gives 0; 09:00 gives 2.
                long now = System.currentTimeMillis() + activity.timeOffset;
                DateFormat format = activity.dateFormat;
                if (now - format.parse(item.getEndTime()).getTime() > 0) {
                    if (item.getStatus() != 0) {
                        item.setStatus(0);
                        change = true;
                    }
                    continue;
                }
                if (System.currentTimeMillis() + activity.timeOffset - format
                        .parse(item.getStartTime()).getTime() > 0) {
                    if (item.getStatus() != 1) {
                        item.setStatus(1);
                        change = true;
                        selectIndex = i;
                    }
                    continue;
                }
                if (item.getStatus() != 2) {
                    item.setStatus(2);
                    change = true;
                }
            } catch (ParseException e) {
            }
        }
        if (change && activity.adapter != null) {
            // selectIndex is the last item that switched to status 1 on this tick; an index
            // outside the fragments list skips the selection.
            if (selectIndex > -1 && selectIndex < activity.fragments.size()) {
                activity.adapter.selectedIndex = selectIndex;
                activity.adapter.notifyDataSetChanged();
                activity.replaceFragment((Fragment) activity.fragments.get(selectIndex));
                activity.scrollToItem(selectIndex);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFinish() {
    }
}
