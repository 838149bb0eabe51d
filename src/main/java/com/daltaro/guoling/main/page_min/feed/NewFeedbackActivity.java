/*
 * Feedback screen whose fields hold the form state that the listeners in this package read and
 * change. initCreate builds the image list with one add placeholder and its adapter, initView
 * binds the views and attaches that adapter to a three-column grid, and initListener wires the
 * submit button, the grid buttons and the type row. initListener depends on the views from
 * initView and the adapter from initCreate.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.main.page_min.demand.DemandAdapter;

import java.util.ArrayList;

public class NewFeedbackActivity extends BaseXActivity implements OnAppListener.OnViewChangeListener {

    public LinearLayout typeLayout;
    public TextView typeText;
    public EditText phoneInput, contentInput;
    public TextView submitButton;
    public static final int ACTION_SUBMIT = 0;
    /**
     * -1 means no type chosen; FeedbackClickListener copies this into FeedPost.type.
     */
    public int selectedType = -1;
    public RecyclerView recyclerView;
    public DemandAdapter imageAdapter;
    /**
     * Raw list of XImgsBean entries holding up to three picked images, with the add placeholder
     * kept last while there is room.
     */
    public ArrayList images;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我要反馈");

        images = new ArrayList<>();
        // The grid starts with only the add placeholder, so the picker's limit begins at 3.
        images.add(new XImgsBean(true));
        imageAdapter = new DemandAdapter(images);
    }

    @Override
    public final void initListener() {
        super.initListener();
        submitButton.setOnClickListener(new FeedbackClickListener(this, ACTION_SUBMIT));
        imageAdapter.setOnItemChildClickListener(new ImageItemClickListener(this));
        // Mode 1 makes this listener open the type list rather than submit.
        typeLayout.setOnClickListener(new FeedbackClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        typeLayout = findViewById(R.id.ll_btn_type);
        typeText = findViewById(R.id.tv_btn_text);
        phoneInput = findViewById(R.id.et_phone);
        contentInput = findViewById(R.id.et_content);
        submitButton = findViewById(R.id.tv_btn_submit);
        recyclerView = findViewById(R.id.recycler);

        recyclerView.setAdapter(imageAdapter);
        // Three columns fit three images, or two images plus the add tile.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void onCallback(int code, Object... params) {
        // result of the feedback type popup: label and type index
        if (code == 12121) {
            typeText.setText((String) params[0]);
            // Codes other than 12121 are ignored.
            selectedType = (int) params[1];
        }
    }
}
