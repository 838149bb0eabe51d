/*
 * Search panel for member sales with a time range view, an address view, a keyword field and a
 * confirm button. initListener attaches routers to the button and the keyword field, plus an
 * address listener that writes region values into searchBean. submitSearch collects the keyword
 * and times into that same bean and passes it to the listener the activity set,
 * HuiyuanXliangSearchListener.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;

import app.util2.AppUtils;
import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.AddressYwyStateView;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

import java.util.ArrayList;

public class HuiyuanXliangSearchView extends BaseXViewGroup {
    public TimeYwyStateView timeView;
    public AddressYwyStateView addressView;
    public TextView okButton;
    public EditText keywordEdit;

    /**
     * Created by the address listener or by submitSearch, whichever runs first. Both write into
     * the same instance, so a region picked earlier is still present at submit time.
     */
    public PostSearchBean searchBean;
    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_hyxl_search;
    }
    public HuiyuanXliangSearchView(Context context) {
        super(context);
        new ArrayList<>();
    }
    public HuiyuanXliangSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }
    public HuiyuanXliangSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
    }
    @Override
    public final void iniView() {
        super.iniView();
        timeView=(TimeYwyStateView) findViewById(R.id.time_ywy_view);
        addressView=(AddressYwyStateView) findViewById(R.id.address_ywy_view);
        okButton=(TextView) findViewById(R.id.hyxl_ok);
        keywordEdit=(EditText) findViewById(R.id.hyxl_edt);
    }
    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new ViewClickDispatcher(this,2));
        keywordEdit.setOnEditorActionListener(new SearchActionRouter(this,10));
        addressView.setOnViewChangeListener(new HuiyuanXliangAddressListener(this));
    }

    public static void submitSearch(HuiyuanXliangSearchView view) {
        // The whole body is inside try, so any failure, such as a NullPointerException when no
        // listener is set, is logged instead of crashing the tap.
        try {
            if(view.searchBean==null) view.searchBean=new PostSearchBean();
            AppUtils.hideSoftInputForView(view.keywordEdit);
            // The keyword is stored trimmed, so "  milk " becomes "milk".
            String kTx= TextUtils.isEmpty(view.keywordEdit.getText().toString().trim())?"":view.keywordEdit.getText().toString().trim();
            view.searchBean.edt_string=kTx;
            view.searchBean.start_time=view.timeView.getSTimeString();
            view.searchBean.end_time=view.timeView.getETimeString();

            // Sends status 100 with the bean as the only argument; the receiving listener casts
            // objects[0] to PostSearchBean.
            view.getListener().onCallback(100,view.searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
