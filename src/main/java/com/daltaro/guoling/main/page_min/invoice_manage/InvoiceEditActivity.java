/*
 * Invoice information form with a type selector, text fields, a toggle that folds the optional
 * fields, and a three-column image grid. initCreate creates an empty InvoBean, and an image list
 * holding one XImgsBean(true) entry for the adapter. initData shows the loading view and fetches
 * the saved invoice through InvoiceDetailHttpListener. initListener connects the type selector,
 * the fold toggle, image taps and the submit button to their listener classes. Those listeners
 * read and write the public fields here, so initView must assign them before any listener fires.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.invo_bean.InvoBean;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_min.demand.DemandAdapter;
import com.daltaro.guoling.main.page_min.invoice_manage.view.InvoStateView;
import com.daltaro.guoling.main_ywy.YwyActivity;

import java.util.ArrayList;

public class InvoiceEditActivity extends BaseXActivity {

    /**
     * Passed to MainActivity.start when going back has to relaunch the main screen.
     */
    public static final int DEFAULT_FLAG = 0;

    public InvoStateView stateView;

    public EditText titleEdit;
    public EditText taxNumEdit;
    public EditText bankEdit;
    public EditText bankAccountEdit;
    public EditText addressEdit;
    public EditText phoneEdit;
    public EditText remarkEdit;

    public LinearLayout imgLayout;
    public RecyclerView imgsRecycler;

    public TextView foldText;
    public TextView submitText;

    public TextView bankStar;
    public TextView accountStar;
    public TextView addressStar;
    public TextView phoneStar;
    public LinearLayout foldLayout;

    /**
     * Shared form state, into which InvoiceTypeChangeListener writes the selected type.
     */
    public InvoBean invoBean;

    public ArrayList<XImgsBean> imgList;
    public DemandAdapter imgsAdapter;

    public int getLayoutId() {
        return R.layout.activity_invoice_edit;
    }

    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);
        setTitleText("发票信息");
        invoBean = new InvoBean();
        // The list is not empty at the start: it holds one XImgsBean(true) entry before the
        // adapter is built on it.
        imgList = new ArrayList();
        imgList.add(new XImgsBean(true));
        imgsAdapter = new DemandAdapter(imgList);
    }

    public void initData() {
        super.initData();
        showLoadingView();
        // InvoiceDetailHttpListener gets this activity and handles the reply.
        PublicHttp.getInstance().getInvoHttp(new InvoiceDetailHttpListener(this));
    }

    public void initView() {
        super.initView();
        stateView = findViewById(R.id.invo_state_view);
        titleEdit = findViewById(R.id.invo_edit_tt);
        taxNumEdit = findViewById(R.id.invo_edit_sbh);
        bankEdit = findViewById(R.id.invo_edit_khh);
        bankAccountEdit = findViewById(R.id.invo_edit_khhzh);
        addressEdit = findViewById(R.id.invo_edit_dz);
        phoneEdit = findViewById(R.id.invo_edit_dh);
        remarkEdit = findViewById(R.id.invo_edit_bz);
        imgLayout = findViewById(R.id.invo_edit_img_lyout);
        foldText = findViewById(R.id.invo_edit_check);
        submitText = findViewById(R.id.invo_edit_ok);
        foldLayout = findViewById(R.id.invo_edit_fbt_lyout);

        bankStar = findViewById(R.id.invo_edit_khh_x);
        accountStar = findViewById(R.id.invo_edit_khhzh_x);
        addressStar = findViewById(R.id.invo_edit_dz_x);
        phoneStar = findViewById(R.id.invo_edit_dh_x);

        imgsRecycler = findViewById(R.id.invo_imgs_re);
        imgsRecycler.setAdapter(imgsAdapter);
        // Shows three images per row, with nested scrolling turned off for the grid.
        imgsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imgsRecycler.setNestedScrollingEnabled(false);
    }

    public void initListener() {
        super.initListener();
        stateView.setOnViewChangeListener(new InvoiceTypeChangeListener(this));
        // The same listener class handles the fold toggle (code 1) and submit (code 0).
        foldText.setOnClickListener(new InvoiceSubmitClickListener(this, 1));
        imgsAdapter.setOnItemChildClickListener(new InvoiceImageClickListener(this));
        submitText.setOnClickListener(new InvoiceSubmitClickListener(this, 0));
    }

    public void onBackPressed() {
        super.onBackPressed();
        // When neither MainActivity nor YwyActivity is tracked by AppManager, MainActivity is
        // started with DEFAULT_FLAG and 1. Otherwise the activity finishes.
        if (!AppManager.getInstance().contains(MainActivity.class) && !AppManager.getInstance().contains(YwyActivity.class)) {
            MainActivity.start(this, DEFAULT_FLAG, 1);
        } else {
            finish();
        }
    }

    /**
     * Shows or hides the optional-field block and sets the toggle label to match. Passing true
     * shows the block with the collapse label, and false hides it with the expand label.
     */
    public final void setOptionalVisible(boolean visible) {
        foldLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        foldText.setText(visible ? "收起非必填信息" : "展开非必填信息");
    }
}
