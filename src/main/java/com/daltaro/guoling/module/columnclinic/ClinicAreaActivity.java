/*
 * Hosts the clinic area screen: it sets up the title bar, attaches a message badge controller to
 * the more button and places a ClinicAreaFragment in the content container. All clicks go through
 * onViewClicked. Back closes the screen, and more creates a shortcut menu on first use and shows
 * it. The hunt button opens JalsaNiaActivity. Five menu buttons each open GoodsListActivity with a
 * GoodsWords filter of column type 0 and a label number from 1 to 5. The badge controller created
 * in onCreateUI is unregistered from MyEvent in onDestroy.
 */
package com.daltaro.guoling.module.columnclinic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import util.EditTextUtil;

/**
 * 诊所专区
 */
public class ClinicAreaActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreateUI and null before that call.
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more, R.id.tv_btn_menu_1, R.id.tv_btn_menu_2, R.id.tv_btn_menu_3, R.id.tv_btn_menu_4, R.id.tv_btn_menu_5, R.id.iv_btn_hunt})
    public void onViewClicked(View view) {
        // Each menu case builds a new GoodsWords, so a filter from an earlier click is never
        // carried into the next list screen.
        GoodsWords words;
        switch(view.getId()){

            case R.id.iv_btn_hunt:
                startActivity(new Intent(this,JalsaNiaActivity.class));
                break;

            case R.id.iv_btn_back:
                finish();
                break;

            case R.id.iv_btn_more:
                // The menu is built on the first tap and kept in moreDialog, so later taps show
                // the same instance.
                if(moreDialog == null){
                    moreDialog = new ShortcutMenu(this);
                }
                moreDialog.showMenu();
                break;

            // The five menu cases differ only in label number and title: button 1 sends label 1
            // and button 5 sends label 5, with column type 0 in every case.
            case R.id.tv_btn_menu_1:
                words = new GoodsWords();
                words.setColumnType(0);
                words.setCustomizedLabel(1);
                GoodsListActivity.start(this,"常用普药",words);
                break;

            case R.id.tv_btn_menu_2:
                words = new GoodsWords();
                words.setColumnType(0);
                words.setCustomizedLabel(2);
                GoodsListActivity.start(this,"合资外资",words);
                break;

            case R.id.tv_btn_menu_3:
                words = new GoodsWords();
                words.setColumnType(0);
                words.setCustomizedLabel(3);
                GoodsListActivity.start(this,"诊所专供",words);
                break;

            case R.id.tv_btn_menu_4:
                words = new GoodsWords();
                words.setColumnType(0);
                words.setCustomizedLabel(4);
                GoodsListActivity.start(this,"医疗器械",words);
                break;

            case R.id.tv_btn_menu_5:
                words = new GoodsWords();
                words.setColumnType(0);
                words.setCustomizedLabel(5);
                GoodsListActivity.start(this,"常用针剂",words);
                break;
        }
    }
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    /**
     * Stays null until the more button is tapped for the first time.
     */
    public ShortcutMenu moreDialog;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // msgClass is only assigned in onCreateUI, so the null check skips unregistering when that
        // never ran.
        if(msgClass != null){
            MyEvent.unregister(msgClass);
        }
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        // bind must come after setContentView so the bound views exist, because tvTitleCenter and
        // ivBtnMore are used right after it.
        setContentView(R.layout.activity_area_clinic);
        ButterKnife.bind(this);
        tvTitleCenter.setText("诊所专区");
        ivBtnMore.setVisibility(View.VISIBLE);

        // Keeping the controller in msgClass lets onDestroy unregister it from MyEvent.
        msgClass = new MsgBadgeController(this,findViewById(R.id.iv_btn_more));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
        // The fragment gets an empty argument bundle, and replace removes any fragment already in
        // fragment_content instead of adding a second one beside it.
        Bundle args = new Bundle();
        Fragment fragment = new ClinicAreaFragment();
        fragment.setArguments(args);
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }

}
