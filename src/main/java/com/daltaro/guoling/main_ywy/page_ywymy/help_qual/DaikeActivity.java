/*
 * Hosts a filterable list of qualification entries, with filters for status, upload state, address
 * and a name keyword. It owns one DaikeQuery that every click and filter listener changes in place
 * before handing it to the list view and asking it to reload. onResume reassigns the query and
 * refreshes, so returning to the screen reloads with the current filters. initView must run before
 * initListener, because listener setup dereferences listView and the labels that initView finds.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

/**
 * 代客上传资质
 */
public class DaikeActivity extends BaseXActivity {
    public TextView statusText;
    public TextView uploadText;
    public TextView provinceText;
    public TextView cityText;
    public TextView areaText;
    public TextView okButton;
    public EditText nameInput;
    public DaikeListView listView;
    /**
     * Single shared filter object; listeners change its fields in place, and the list view holds
     * the same reference.
     */
    public DaikeQuery query;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daike;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("代客上传资质");
        isTopVisible(true);
        isTitleVisible(true);

        // All filters start at 0 with an empty keyword, and these are the values the first refresh
        // in onResume hands to the list view.
        this.query = new DaikeQuery();
        query.statusType = 0;
        query.uploadType = 0;
        query.keyword = "";
        query.provinceId = 0;
        query.cityId = 0;
        query.areaId = 0;
    }

    @Override
    public final void initData() {
        super.initData();
        listView.showLoadingView();
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new DaikeItemClickListener(this));
        statusText.setOnClickListener(new DaikeClickListener(this, 0));
        uploadText.setOnClickListener(new DaikeClickListener(this, 1));
        // Only the province label opens the address dialog directly; the city and area labels get
        // indexes 2 and 3, which forward a click to it.
        provinceText.setOnClickListener(new AddressClickListener(this));
        cityText.setOnClickListener(new DaikeClickListener(this, 2));
        areaText.setOnClickListener(new DaikeClickListener(this, 3));
        // Index 4 falls to the default branch, which runs the keyword search.
        okButton.setOnClickListener(new DaikeClickListener(this, 4));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = (DaikeListView) findViewById(R.id.daike_list_view);
        statusText = (TextView) findViewById(R.id.tv_sch_qb);
        uploadText = (TextView) findViewById(R.id.tv_sch_wsc);
        provinceText = (TextView) findViewById(R.id.tv_adress_p);
        cityText = (TextView) findViewById(R.id.tv_adress_c);
        areaText = (TextView) findViewById(R.id.tv_adress_a);
        nameInput = (EditText) findViewById(R.id.et_name);
        okButton = (TextView) findViewById(R.id.tl_btn_ok);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The query is assigned before refresh because the list view builds its request from this
        // field.
        listView.query = query;
        listView.refresh();
    }
}
