/*
 * Horizontal bar of two fixed XXTabBean tabs, with the first checked on creation. iniCreate builds
 * the tab list and adapter, and iniView attaches them to the RecyclerView with a centering layout
 * manager. initListener installs StudyFenlleiItemClickListener, which reads these public fields to
 * change the selection.
 */
package com.daltaro.guoling.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.views.CenterLayoutManager;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;

public class StudyFenlleiView extends BaseXViewGroup
{

    /**
     * These fields are public because StudyFenlleiItemClickListener reads and changes them
     * directly.
     */
    public RecyclerView recyclerView;
    public CenterLayoutManager layoutManager;
    public MultiItemAdapter adapter;
    public ArrayList tabs;
    public StudyFenlleiView(Context context) {
        super(context);
    }

    public StudyFenlleiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyFenlleiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stu_fl;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);



        tabs =new ArrayList<>();
        tabs.add(new XXTabBean("免费课程"));
        tabs.add(new XXTabBean("会员课程"));
        ((XXTabBean) tabs.get(0)).isCheck =true;
        // The adapter wraps tabs as created here, with the first entry already checked, so it
        // shows as selected before any tap.
        adapter =new MultiItemAdapter(10,tabs);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recyclerView =findViewById(R.id.view_fenlei_re);
        // Uses the adapter from iniCreate, so iniCreate must run before iniView or a null adapter
        // is set.
        recyclerView.setAdapter(adapter);
        layoutManager=new CenterLayoutManager(LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new StudyFenlleiItemClickListener(this));
    }
}
