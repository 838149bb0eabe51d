package com.daltaro.guoling.main.page_min.msg.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.NoticeData;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.view.EjImageView;

import link.LinkClickMovementMethod;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 通知信息回复详情
 */
public class NoticeDetailActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    EjImageView ivImg;
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status_going)
    TextView tvStatusGo;

    public NoticeData notice;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("消息详情");

        Intent intent = getIntent();
        if (intent != null) {
            notice = (NoticeData) intent.getSerializableExtra("msgData");
        }

        if (notice == null) {
            finish();
        } else {
            tvTime.setText(notice.getCreatTime());
            tvTitle.setText(notice.getTitle());

            if (TextUtils.isEmpty(notice.getPicture())) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(ivImg, notice.getPicture(), R.drawable.icon_img_default_1, R.drawable.icon_img_default_1);
            }
            Spanned msp = Html.fromHtml(notice.getContent());
            tvContent.setText(msp);
            //允许url点击激活
            tvContent.setMovementMethod(new LinkClickMovementMethod(
                    new MultiTargetCallback(this, 3)));

            //活动信息进行时间比较
            if (ivImg.getVisibility() == View.VISIBLE) {
                try {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long endtime = df.parse(notice.getEndTime()).getTime();//活动结束时间
                    long nowtime = System.currentTimeMillis();//当前时间
                    if (nowtime > endtime) {//已结束
                        tvStatusEnd.setVisibility(View.VISIBLE);
                        tvStatusGo.setVisibility(View.GONE);
                    } else {//正在进行中
                        tvStatusEnd.setVisibility(View.GONE);
                        tvStatusGo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    tvStatusEnd.setVisibility(View.GONE);
                    tvStatusGo.setVisibility(View.GONE);
                }

            } else {//ImageView隐藏->不是活动
                tvStatusEnd.setVisibility(View.GONE);
                tvStatusGo.setVisibility(View.GONE);
            }

            //消息设置为已读
            if (notice.getRead() == 0) {
                CommonApi.buildSysMsgReadApi("" + notice.getReadType(), "" + notice.getId()).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        if (stringResponseData.getCode() == 200) {
                            notice.setRead(1);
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
