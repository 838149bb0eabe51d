package com.daltaro.guoling.main.page_min.msg;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.lornelio.xbase.badge.Badge;
import com.lornelio.xbase.badge.QBadgeView;
import com.lornelio.xbase.tools.SPUtils;

import org.greenrobot.eventbus.ThreadMode;

public final class MsgBadgeController {

    public final Badge badge;

    public MsgBadgeController(Context context, View view) {
        badge = new QBadgeView(context)
                .bindTarget(view)
                .setBadgeBackgroundColor(context.getColor(R.color.C8))
                .setBadgeTextSize(9, true)
                .setBadgePadding(1, true)
                .setGravityOffset(0, 0, false);
        MyEvent.register(this);
        PublicHttp.getInstance().getMsgHttp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent msgEvent) {
        switch (msgEvent.action) {
            case 18://消息汇总
                MsgSummary summary = (MsgSummary) msgEvent.o[0];
                int msg = summary.getFeedback().getNumber() + summary.getProposal().getNumber() + summary.getSystem().getNumber();
                SPUtils.put(MyApp.instance, "MSG",msg);
                if (msg > 0) {
                    badge.setBadgeNumber(msg);
                }
                else {
                    badge.hide(false);
                }
                break;
        }
    }
}
