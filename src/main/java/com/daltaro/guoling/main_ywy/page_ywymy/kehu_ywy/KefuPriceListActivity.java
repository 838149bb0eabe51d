/*
 * Screen listing customer prices, with a search panel and a toolbar action labelled for creating a
 * price. initView finds the search and list views. initListener wires row clicks, search results
 * and the toolbar click. Each onResume reloads the list, which also covers the first display and
 * returning from other screens.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

/**
 * 客户价格
 */
public class KefuPriceListActivity extends BaseXActivity {
    public static final int defaultType = 0;
    public KefuPriceListView listView;
    public KehuSearchView searchView;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_kefu_ywy;
    }
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("客户价格");

        // The text view is inflated with no parent and then installed as the toolbar's right view.
        View rightViewAdd = View.inflate(this,R.layout.right_txt_view,null);
        TextView tvRightAdd = rightViewAdd.findViewById(R.id.right_txt);
        tvRightAdd.setText("创建价格");
        setToolbarRightView(rightViewAdd);

        PostSearchBean searchBean=new PostSearchBean();
    }
    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new KefuPriceItemClickListener(this));
        searchView.setOnViewChangeListener(new KefuPriceSearchListener(this));
        getRightView().setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 9));
    }
    @Override
    public final void initView() {
        super.initView();
        searchView=(KehuSearchView) findViewById(R.id.kehu_search_view);
        listView=(KefuPriceListView) findViewById(R.id.kehu_list_view);
    }
    @Override
    public final void onResume() {
        super.onResume();

        // listView stays null until initView has run, so the check keeps an early onResume from
        // failing.
        if(listView!=null) listView.refreshLoading();
    }
}
