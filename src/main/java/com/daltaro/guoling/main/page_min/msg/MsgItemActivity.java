package com.daltaro.guoling.main.page_min.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.main.page_min.msg.fragment.DemandMsgFragment;
import com.daltaro.guoling.main.page_min.msg.fragment.FeedbackMsgFragment;
import com.daltaro.guoling.main.page_min.msg.fragment.NoticeFragment;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

/**
 * 消息通知具体内容
 */
public class MsgItemActivity extends BaseActivity {

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    public static final int NOTICE_TYPE = 0;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_item);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            int count = intent.getIntExtra("icount", -1);
            if (count == 0) {//通过类型
                tvTitleCenter.setText("通知消息");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

                //传递参数
                Bundle bundle = new Bundle();
                NoticeFragment f = new NoticeFragment();
                f.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_content, f);
                fragmentTransaction.commit();
            } else if (count == 1) {
                tvTitleCenter.setText("求购消息");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

                //传递参数
                Bundle bundle = new Bundle();
                DemandMsgFragment f = new DemandMsgFragment();
                f.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_content, f);
                fragmentTransaction.commit();
            } else if (count == 2) {
                tvTitleCenter.setText("反馈消息");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

                //传递参数
                Bundle bundle = new Bundle();
                FeedbackMsgFragment f = new FeedbackMsgFragment();
                f.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_content, f);
                fragmentTransaction.commit();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_btn_more, R.id.iv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }
}
