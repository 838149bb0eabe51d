/*
 * Wires the home search bar, made of a SearchViewFlipperView that rotates keywords, a search
 * button and a QR button. iniView finds the three children, and initListener attaches the QR click
 * handler. setData passes keywords to the flipper and only then attaches the search button's click
 * action, so this class gives the search button no handler until setData has run.
 */
package com.daltaro.guoling.main.page_home.home.view.search_quee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import app.clickactions.ClickAction;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import search.BrandMoreClickListener;
import search.Keyword;

public class HomeSearchView extends BaseXViewGroup {
    public SearchViewFlipperView flipperView;
    public ImageView searchButton;
    public ImageView qrButton;


    public HomeSearchView(Context context) {
        super(context);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_home;
    }
    @Override
    public final void iniView() {
        super.iniView();
        flipperView =findViewById(R.id.search_fipp_view);
        searchButton =findViewById(R.id.btn_search_ok);
        qrButton =findViewById(R.id.btn_qr);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The QR handler is attached once here, independent of whether keywords have arrived.
        qrButton.setOnClickListener(new BrandMoreClickListener(this));
    }


    public void setData(List<Keyword> list) {
        try {
            if(ListUtils.isEmpty(list)){
                // An empty keyword list is replaced by one placeholder prompt, so the flipper
                // always gets an entry and stays visible instead of hiding itself. The caller's
                // list is not modified because a new list is built.
                list=new ArrayList<>();
                list.add(new Keyword("请输入药品或厂家名称"));
            }
            flipperView.setData(list);
            searchButton.setOnClickListener(new ClickAction(this, 20));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
