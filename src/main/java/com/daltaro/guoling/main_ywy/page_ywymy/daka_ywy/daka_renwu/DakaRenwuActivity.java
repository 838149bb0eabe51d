/*
 * Task screen for sign-ins. A TimeStateView in mode 2 is given three period options, and each
 * selection goes to DakaRenwuTimeListener, which turns it into a date range and requests the job
 * data. Two rows share DakaRenwuClickListener: type 0 opens the visit history, and type 1 starts a
 * new sign-in after a location permission request. initListener uses timeStateView, so it relies
 * on initView having bound it first.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_renwu;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.tools.state_time.TimeStateView;

import java.util.Arrays;

public class DakaRenwuActivity extends BaseXActivity {
    /*==========================================变量声明==========================================*/
    /**----------------------------------------page数据----------------------------------------**/
    public static final int DEFAULT_VALUE = 0; //默认值
    /**----------------------------------------控件或视图----------------------------------------**/
    public TimeStateView timeStateView;

    /*==========================================生命周期==========================================*/
    /**----------------------------------------view生命周期----------------------------------------**/
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        //标题设置
        setTitleText("任务");
    }

    @Override
    public final void initView() {
        super.initView();
        //View获取
        ProgressBar circle = findViewById(R.id.pb_circle);
        TextView percent = findViewById(R.id.tv_percent);
        TextView target = findViewById(R.id.tv_target);
        TextView done = findViewById(R.id.tv_done);
        timeStateView = findViewById(R.id.daka_state_view);
        // Mode is set right after binding, before initListener supplies the listener and the
        // option list.
        timeStateView.setMode(2);
    }

    @Override
    public final void initListener() {
        super.initListener();
        //布局点击
        findViewById(R.id.rl_history).setOnClickListener(new DakaRenwuClickListener(this, 0));
        findViewById(R.id.rl_add).setOnClickListener(new DakaRenwuClickListener(this, 1));
        //选择回调
        timeStateView.setOnViewChangeListener(new DakaRenwuTimeListener(this));
        //数据加载
        String[] job = {"今日", "本周", "本月"};
        // The listener is attached before the options are set, so it is already in place for any
        // callback that setData triggers.
        timeStateView.setData(Arrays.asList(job));
    }

    /*==========================================页面布局==========================================*/
    @Override
    public final int getLayoutId() {
        return R.layout.activity_daka_renwu;
    }
}
