package com.daltaro.guoling.main.page_min.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class MsgTabClickListener extends DebouncedClickListener {

    public final MsgActivity activity;
    public final int index;

    public MsgTabClickListener(MsgActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        Context context = activity;
        switch (index) {
            case 0://反馈消息
                Intent intent2 = new Intent(context, MsgItemActivity.class);
                intent2.putExtra("icount", 2);
                context.startActivity(intent2);
                break;
            case 1://求购消息
                Intent intent1 = new Intent(context, MsgItemActivity.class);
                intent1.putExtra("icount", 1);
                context.startActivity(intent1);
                break;
            default://系统消息->通知消息
                Intent intent = new Intent(context, MsgItemActivity.class);
                intent.putExtra("icount", 0);
                context.startActivity(intent);
                break;
        }
    }
}
