/*
 * The salesman order list screen, with five status tabs in an XXTabsPagerView. initCreate reads
 * the optional stateName and PostSearchBean extras and builds the tab list. initView then hands
 * the tabs to the pager and selects the tab named stateName, so initCreate must run before
 * initView. Pager callbacks are only logged.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.xx_tabs.XXTabsPagerView;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

import java.util.ArrayList;

/** 业务员订单列表页 */
public class OrderYwyActivity extends BaseXActivity {


    public static final int DEFAULT_CODE=0;

    public XXTabsPagerView pagerView;

    /**
     * A raw list of XXTabBean, built in initCreate and null before that.
     */
    public ArrayList tabs;

    public String stateName;

    public PostSearchBean searchBean;

    @Override
    public void initView() {
        super.initView();

        pagerView=findViewById(R.id.order_ywy_pager);

        pagerView.setYwyData(tabs);

        // An empty or missing stateName leaves the pager's default selection in place.
        if(!TextUtils.isEmpty(stateName)){
            pagerView.seletTitle(stateName);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        pagerView.setOnViewChangeListener(new LogViewChangeListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_ywy;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("订单列表");

        stateName = getIntent().getStringExtra("stateName");
        searchBean=(PostSearchBean)getIntent().getSerializableExtra("PostSearchBean");
        tabs=new ArrayList<>();
        {
            XXTabBean tabBean=new XXTabBean();
            tabBean.name="全部";
            if(searchBean!=null){
                // Only the "all" tab receives the search bean, and the other four tabs get no
                // data. Without the extra, the first tab has no data either.
                tabBean.data=searchBean;
            }
            tabs.add(tabBean);
        }
        {
            XXTabBean tabBean=new XXTabBean();
            tabBean.name="待付款";
            tabs.add(tabBean);
        }
        {
            XXTabBean tabBean=new XXTabBean();
            tabBean.name="待完成";
            tabs.add(tabBean);
        }
        {
            XXTabBean tabBean=new XXTabBean();
            tabBean.name="已完成";
            tabs.add(tabBean);
        }
        {
            XXTabBean tabBean=new XXTabBean();
            tabBean.name="取消";
            tabs.add(tabBean);
        }
    }

    /**
     * Puts only stateName, so a screen opened this way has no PostSearchBean and no tab data.
     */
    public static void start(Context mContext, String stateName) {
        Intent intent = new Intent(mContext, OrderYwyActivity.class);
        intent.putExtra("stateName", stateName);
        mContext.startActivity(intent);
    }


}
