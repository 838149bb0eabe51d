/*
 * Shows the message-setting screen with one switch whose starting state comes from the stored
 * "dxts" preference. initView reads that int, checks the switch only when it is 0, and then hands
 * later changes to CheckedChangeListener with this activity and 0.
 */
package com.daltaro.guoling.main.page_min.news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import listeners.checked.CheckedChangeListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.lornelio.xbase.tools.SPUtils;

/**
 * 消息设置
 */
public class NewsActivity extends BaseXActivity {

    public TextView msgText;
    public SwitchCompat pushSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dxts;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTopVisible(true);

        setTitleText("消息设置");
    }

    @Override
    public void initView() {
        super.initView();

        msgText = (TextView) findViewById(R.id.dxts_msg);
        pushSwitch = (SwitchCompat) findViewById(R.id.dxts_switch);

        msgText.setText("关闭后，" + getString(R.string.app_name) + "将不再根据您的个人偏好来推荐内容");
        // 0 表示开启
        int charge = (Integer) SPUtils.get(this, "dxts", Integer.valueOf(0));
        // A missing preference falls back to 0, so the switch starts checked; any other stored
        // value, such as 1, leaves it unchecked.
        if (charge == 0) pushSwitch.setChecked(true);
        else pushSwitch.setChecked(false);

        // The listener is attached only after the initial setChecked, so restoring the saved state
        // does not fire it.
        pushSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    }
}
