/*
 * Clinic category screen with a horizontal row of radio tabs built from a category request and a
 * vertical list that shows the selected category. onCreateUI sets up the list and adapter,
 * attaches the load view's retry listener and installs the check listener, then shows loading and
 * submits the request. JalsaNiaRequestBack fills cateItems and builds the tabs.
 * JalsaNiaCheckListener maps the checked tab to an entry in cateItems and pushes it into
 * categoryAdapter.
 */
package com.daltaro.guoling.module.columnclinic;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.load.CustomLoadMutual;
import com.daltaro.guoling.bean.common.CateItem;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.ui.load.DefaultLoadView;

import adapter2.MultiTypeAdapter;

import java.util.ArrayList;

public class JalsaNiaActivity extends BaseActivity{

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.scrollview_h)
    HorizontalScrollView scrollviewH;
    @BindView(R.id.rv_cate)
    RecyclerView rvContent;
    /**
     * Assigned in onCreateUI; JalsaNiaCheckListener writes the selected category into its model
     * field.
     */
    public MultiTypeAdapter categoryAdapter;
    /**
     * Built on the first tap of the more button and reused after that.
     */
    public ShortcutMenu moreDialog;
    @BindView(R.id.v_load)
    DefaultLoadView vLoad;
    /**
     * Filled by JalsaNiaRequestBack; tab ids are positions in this list plus one.
     */
    public final ArrayList<CateItem> cateItems = new ArrayList<>();


    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch(view.getId()){

            case R.id.iv_btn_back:
                finish();
                break;

            case R.id.iv_btn_more:
                if(moreDialog == null){
                    moreDialog = new ShortcutMenu(this);
                }
                moreDialog.showMenu();
                break;
        }
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clinic_cate);
        ButterKnife.bind(this);
        tvTitleCenter.setText("诊所分类");
        ivBtnMore.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);

        MultiTypeAdapter cateContents = new MultiTypeAdapter();
        cateContents.context = this;
        categoryAdapter = cateContents;
        rvContent.setAdapter(cateContents);

        // The refresh listener runs the same request as the one submitted below, so a retry from
        // the failed state follows the initial load path.
        vLoad.setLoadMutual(new CustomLoadMutual(this));
        vLoad.setLoadRefresh(new JalsaNiaRefreshListener(this));

        // Installed before the request is sent, so it is already in place when the callback adds
        // and checks the first tab.
        radioGroup.setOnCheckedChangeListener(new JalsaNiaCheckListener(this));

        // Loading is shown before submitting, and the callback ends in either showData or
        // showFaill.
        vLoad.showLoad();
        CommonApi.buildJalsaNiaApi().submit(new JalsaNiaRequestBack(this));

    }

}
