/*
 * Sales ranking screen. initView binds the two header texts and the RankListView. initListener
 * registers a RankDataListener so loaded totals reach the header, and initData starts the first
 * load.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.rank_ywy;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class RankActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    // 视图
    public TextView salesText;
    public TextView commissionText;
    public RankListView rankListView;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("销售榜");
    }

    @Override
    public final void initData() {
        super.initData();
        //刷新
        rankListView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        //数据加载
        rankListView.setOnViewChangeListener(new RankDataListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public final void initView() {
        super.initView();
        salesText = findViewById(R.id.rank_xse);
        commissionText = findViewById(R.id.rank_yongjin);
        rankListView = findViewById(R.id.rank_list_view);
    }
}
