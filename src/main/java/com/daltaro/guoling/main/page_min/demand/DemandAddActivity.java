/*
 * Screen for posting a purchase request. It holds the form inputs, the expiry date text and a
 * three-column image grid, all of which the demand listeners read and change. images starts with
 * one placeholder entry built as XImgsBean(true) and is shared by reference with the adapter, so
 * the listeners edit images and then notify imageAdapter.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.min_bean.XImgsBean;

import java.util.ArrayList;

public class DemandAddActivity extends BaseXActivity {

    public EditText nameInput, companyInput, modelInput, quantityInput, priceInput, remarkInput;
    public TextView timeText, submitButton;
    public DemandAdapter imageAdapter;
    public RecyclerView recyclerView;
    public ArrayList images;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("发布求购");
        // The entry marked true is the placeholder that the delete logic looks for through its
        // type flag; the gallery limit counts every other entry as a picked image.
        images = new ArrayList<>();
        images.add(new XImgsBean(true));
        imageAdapter = new DemandAdapter(images);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Type 0 submits the form, and type 1 opens the date picker that fills timeText.
        submitButton.setOnClickListener(new DemandClickListener(this, 0));
        timeText.setOnClickListener(new DemandClickListener(this, 1));
        imageAdapter.setOnItemChildClickListener(new DemandImageClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        nameInput = findViewById(R.id.et_name);
        companyInput = findViewById(R.id.et_company);
        modelInput = findViewById(R.id.et_model);
        quantityInput = findViewById(R.id.et_num);
        priceInput = findViewById(R.id.et_price);
        remarkInput = findViewById(R.id.et_mark);
        timeText = findViewById(R.id.tv_time);
        submitButton = findViewById(R.id.tv_btn_submit);
        recyclerView = findViewById(R.id.recycler);
        // imageAdapter is created in initCreate, so initCreate must run before this line.
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_add;
    }

    public static final int DEFAULT_FLAG = 0b0;
}
