package com.daltaro.guoling.module.Join;

import android.text.TextPaint;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.google.android.material.tabs.b_2;

import na.d_2;

public final class JoinTabListener implements d_2 {
    public final JoinActivity activity;

    public JoinTabListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b_2 tab) {
    }

    @Override
    public final void b(b_2 tab) {
        TextView textView = tab.e.findViewById(R.id.tv_tab_name);
        textView.setSelected(true);
        textView.setTextSize(16);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);

        JoinActivity activity = this.activity;
        activity.pageNo = 0;
        activity.categoryId = tab.d;
        activity.loadingView.show();//选择完标签生成数据
        activity.loadGoods();
    }

    @Override
    public final void c(b_2 tab) {
        TextView textView = tab.e.findViewById(R.id.tv_tab_name);
        textView.setSelected(false);
        textView.setTextSize(14);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(false);
    }
}
