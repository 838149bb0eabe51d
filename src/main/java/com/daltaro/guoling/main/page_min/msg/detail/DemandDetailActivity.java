package com.daltaro.guoling.main.page_min.msg.detail;

import adapter2.MultiTypeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.DemandData;
import com.daltaro.guoling.bean.min_bean.ImageItem;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

/**
 * 求购反馈详情
 */
public class DemandDetailActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    public MultiTypeAdapter imageAdapter;
    public final ArrayList imageList = new ArrayList();
    public DemandData demand;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demand_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("求购详情");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(gridLayoutManager);
        imageAdapter = new MultiTypeAdapter(this, imageList);
        rvImg.setAdapter(imageAdapter);
        rvImg.setNestedScrollingEnabled(false);

        Intent intent = getIntent();
        if (intent != null) {
            demand = (DemandData) intent.getSerializableExtra("demand");
        }

        if (demand == null) {
            finish();
        } else {
            tvTime.setText(demand.getCreateTime());
            tvName.setText(demand.getName());
            tvCompany.setText(demand.getManufacturer());
            tvModel.setText(demand.getSpecification());
            tvDate.setText(demand.getExpirationTime());
            tvNum.setText(demand.getQuantity() + "");
            tvPrice.setText(demand.getPrice() + "");
            tvContent.setText(demand.leaveMessage);

            if (TextUtils.isEmpty(demand.getReply())) {
                llReply.setVisibility(View.GONE);
            } else {
                llReply.setVisibility(View.VISIBLE);
                tvReply.setText(demand.getReply());
            }

            //更新图片
            imageList.clear();
            if (demand.picture != null && demand.picture.size() > 0) {
                for (ImageItem item : demand.picture) {
                    imageList.add(item.getOriginalPicture());
                }
            }
            imageAdapter.notifyDataSetChanged();

            //消息设置为已读
            if (demand.getRead() == 0) {
                CommonApi.buildMsgReadApi(1, demand.getId()).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        if (stringResponseData.getCode() == 200) {
                            demand.setRead(1);
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
            }
        }
    }

    @OnClick({R.id.iv_btn_more, R.id.iv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }
}
