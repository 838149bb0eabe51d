package com.daltaro.guoling.main.page_min.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;

import util.EditTextUtil;

public class MsgActivity extends BaseXActivity {

    public LinearLayout systemLayout;
    public LinearLayout demandLayout;
    public LinearLayout feedbackLayout;

    public TextView systemText;
    public TextView demandText;
    public TextView feedbackText;

    public TextView systemNum;
    public TextView demandNum;
    public TextView feedbackNum;

    public MsgSummary summary;

    public static void start(Context context) {
        EditTextUtil.startActivity(context, MsgActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("消息通知");
    }

    @Override
    public final void initView() {
        super.initView();

        feedbackLayout = findViewById(R.id.msg_fk_lyout);
        demandLayout = findViewById(R.id.msg_qg_lyout);
        systemLayout = findViewById(R.id.msg_xt_lyout);

        systemText = findViewById(R.id.msg_xt_text);
        demandText = findViewById(R.id.msg_qg_text);
        feedbackText = findViewById(R.id.msg_fk_text);

        systemNum = findViewById(R.id.msg_xt_num);
        demandNum = findViewById(R.id.msg_qg_num);
        feedbackNum = findViewById(R.id.msg_fk_num);
    }

    @Override
    public final void initListener() {
        super.initListener();
        feedbackLayout.setOnClickListener(new MsgTabClickListener(this, 0));
        demandLayout.setOnClickListener(new MsgTabClickListener(this, 1));
        systemLayout.setOnClickListener(new MsgTabClickListener(this, 2));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        PublicHttp.getInstance().getMsgHttp();
    }

    @Override
    public final void onEventBusCome(MsgEvent msgEvent) {
        super.onEventBusCome(msgEvent);
        switch (msgEvent.action) {
            case 18://消息汇总
                summary = (MsgSummary) msgEvent.o[0];
                if (summary.getSystem().getNumber() > 0) {
                    systemNum.setVisibility(View.VISIBLE);
                    systemNum.setText(summary.getSystem().getNumber() + "");
                    systemText.setText(summary.getSystem().getTitle());
                }else {
                    systemNum.setVisibility(View.GONE);
                    systemText.setText("");
                }
                if (summary.getProposal().getNumber() > 0) {
                    demandNum.setVisibility(View.VISIBLE);
                    demandNum.setText(summary.getProposal().getNumber() + "");
                    demandText.setText(summary.getProposal().getTitle());
                }else {
                    demandNum.setVisibility(View.GONE);
                    demandText.setText("");
                }
                if (summary.getFeedback().getNumber() > 0) {
                    feedbackNum.setVisibility(View.VISIBLE);
                    feedbackNum.setText(summary.getFeedback().getNumber() + "");
                    feedbackText.setText(summary.getFeedback().getTitle());
                }else {
                    feedbackNum.setVisibility(View.GONE);
                    feedbackText.setText("");
                }

                break;
            case 19:
                hideLoadingView();
                break;
        }
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }
}
