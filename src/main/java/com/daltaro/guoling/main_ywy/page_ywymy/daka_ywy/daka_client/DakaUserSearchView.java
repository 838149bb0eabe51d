/*
 * Search header that combines a region picker and a keyword box around one PostSearchBean edited
 * by both child listeners. Each change sends the whole bean to this view's listener with state
 * 100, so every search uses the current keyword and region together.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.AddressYwyStateView;
import com.daltaro.guoling.main_ywy.page_view.EdtYwySearchView;

public class DakaUserSearchView extends BaseXViewGroup {

    public AddressYwyStateView addressView; //地址
    public EdtYwySearchView keywordView; //用户名

    public PostSearchBean searchBean; //搜索数据


    public DakaUserSearchView(Context context) {
        super(context);
    }

    public DakaUserSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DakaUserSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_daka_serch;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // One instance is reused for the life of the view, so changing the region keeps the
        // keyword already entered, and the reverse.
        searchBean = new PostSearchBean();
    }

    @Override
    public final void iniView() {
        super.iniView();
        addressView = (AddressYwyStateView) findViewById(R.id.daka_address_view);
        keywordView = (EdtYwySearchView) findViewById(R.id.daka_edt_view);
        // Sets the keyword box's hint text.
        keywordView.setHint("请输入客户名");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both listeners report through this view's getListener(), which DakaUserActivity fills
        // with DakaUserSearchCallback.
        keywordView.setOnViewChangeListener(new DakaUserKeywordListener(this));
        addressView.setOnViewChangeListener(new DakaUserAddressListener(this));
    }
}
