package com.daltaro.guoling.main.page_min.msg.detail;

import adapter2.MultiTypeAdapter;

import android.content.Intent;
import android.os.Bundle;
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
import com.daltaro.guoling.bean.min_bean.FeedbackBean;
import com.daltaro.guoling.bean.min_bean.ImageItem;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;

import java.util.ArrayList;

/**
 * 反馈回复详情
 */

public class FeedbackDetailActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    public MultiTypeAdapter imageAdapter;
    public final ArrayList imageList = new ArrayList();
    public FeedbackBean feedback;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("反馈回复");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(gridLayoutManager);
        imageAdapter = new MultiTypeAdapter(this, imageList);
        rvImg.setAdapter(imageAdapter);
        rvImg.setNestedScrollingEnabled(false);

        Intent intent = getIntent();
        if (intent != null) {
            feedback = (FeedbackBean) intent.getSerializableExtra("feedback");
        }

        if (feedback == null) {
            finish();
        } else {
            //反馈类型(0:商品相关;1:物流状况;2:客户服务;3:优惠活动;4:功能异常;5:产品建议;6:其他)
            if (feedback.getType() == 0) {
                tvType.setText("商品相关");
            } else if (feedback.getType() == 1) {
                tvType.setText("物流状况");
            } else if (feedback.getType() == 2) {
                tvType.setText("客户服务");
            } else if (feedback.getType() == 3) {
                tvType.setText("优惠活动");
            } else if (feedback.getType() == 4) {
                tvType.setText("功能异常");
            } else if (feedback.getType() == 5) {
                tvType.setText("产品建议");
            } else if (feedback.getType() == 6) {
                tvType.setText("其他");
            }

            tvContent.setText(feedback.getContent());
            tvPhone.setText(feedback.getMobile());
            tvReply.setText(feedback.getReply());

            //更新图片
            imageList.clear();
            if (feedback.getPicture() != null && !ListUtils.isEmpty(feedback.getPicture())) {
                for (int i = 0; i < feedback.getPicture().size(); i++) {
                    imageList.add(((ImageItem) feedback.getPicture().get(i)).getOriginalPicture());
                }
            }
            imageAdapter.notifyDataSetChanged();


            //消息设置为已读
            if (feedback.getRead() == 0) {
                CommonApi.buildMsgReadApi(2, feedback.getId()).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        if (stringResponseData.getCode() == 200) {
                            feedback.setRead(1);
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
