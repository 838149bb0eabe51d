/*
 * Shows a red-packet claim page whose title, three images, background colour, description list and
 * single remark come from hongbaoGetInfo. initCreate prepares recData and both adapters, initView
 * finds the views and attaches the adapters, initListener makes the packet image a claim button,
 * and initData fills the page. The fetched RecRoot is kept in recData. PackButtonClickListener
 * reads it to decide whether to claim and which id to send, and overwrites it after a claim while
 * repainting the same views. initCreate must run before initView, and initView before
 * initListener.
 */
package com.daltaro.guoling.main.page_min.duihuan_pack;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.rec_bean.RecRoot;
import com.daltaro.guoling.bean.rec_bean.RecTxtBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.List;

import log.ToastUtils;
import recycler.adapter.MultiTypeAdapter;

/**
 * 领红包界面
 */
public class RecPackActivity extends BaseXActivity {

    public static final int DEFAULT_INDEX = 0;

    public TextView titleText;
    public ImageView topImage;
    public ImageView centerImage;
    public ImageView hongbaoImage;
    public ScrollView scrollView;
    public RecyclerView descRecycler;
    public RecyclerView remarkRecycler;

    public List descList;
    public MultiTypeAdapter descAdapter;
    /**
     * This is an ArrayList because it is cleared and refilled in place on each load rather than
     * replaced.
     */
    public ArrayList remarkList;
    public MultiTypeAdapter remarkAdapter;

    /**
     * Latest claim data; it is an empty RecRoot until the first successful fetch.
     */
    public RecRoot recData;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pack_rec;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("领红包活动");

        // This keeps recData non-null, so the null check in PackButtonClickListener passes before
        // the first reply arrives.
        recData = new RecRoot();

        //初始化列表
        descList = new ArrayList();
        descAdapter = new MultiTypeAdapter(R.layout.re_rec_txt, 4, (ArrayList) descList);

        remarkList = new ArrayList();
        // The adapter shares remarkList itself, the same list that initData clears and refills.
        remarkAdapter = new MultiTypeAdapter(R.layout.re_rec_sm, 3, remarkList);
    }


    @Override
    public final void initData() {
        super.initData();
        CommonApi.hongbaoGetInfo().submit(new RequestBack<ResponseData<RecRoot>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<RecRoot> responseData) {
                hideLoadingView();
                if (responseData.getCode() == 200) {
                    // recData is stored before the views are filled, so a tap on the packet image
                    // uses this response's id and is_get.
                    recData = responseData.getContent();

                    //文字
                    titleText.setText(responseData.getContent().name);

                    //图片
                    ImageLoader.loadImageIfPresent(topImage, responseData.getContent().app_top_banner_img);
                    ImageLoader.loadImageIfPresent(centerImage, responseData.getContent().app_top_background_img);
                    ImageLoader.loadImageIfPresent(hongbaoImage, responseData.getContent().app_hongbao_img);

                    //背景颜色
                    String colorHex = TextUtils.isEmpty(responseData.getContent().app_bottom_background_img) ?
                            "#ffffff" : responseData.getContent().app_bottom_background_img;
                    // An empty colour field gives "#ffffff"; any other text must be a form
                    // Color.parseColor accepts, or it throws IllegalArgumentException.
                    scrollView.setBackgroundColor(Color.parseColor(colorHex));


                    //列表
                    descList = responseData.getContent().des;
                    descAdapter.setNewData(descList);

                    // After a successful load the remark list holds exactly one RecTxtBean built
                    // from the remark text.
                    remarkList.clear();
                    remarkList.add(new RecTxtBean(responseData.getContent().remark));
                    remarkAdapter.setNewData(remarkList);

                } else {
                    ToastUtils.show(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // REC_CLICK selects the claim branch, and the cast in that branch needs this activity to
        // be a RecPackActivity.
        hongbaoImage.setOnClickListener(new PackButtonClickListener(this, PackButtonClickListener.REC_CLICK));
    }

    @Override
    public final void initView() {
        super.initView();
        titleText = findViewById(R.id.rec_title);
        topImage = findViewById(R.id.rec_top_img);
        centerImage = findViewById(R.id.rec_center_img);
        hongbaoImage = findViewById(R.id.rec_hb_img);
        scrollView = findViewById(R.id.rec_scroll);
        descRecycler = findViewById(R.id.rec_txt_re);
        remarkRecycler = findViewById(R.id.rec_sm_re);

        // descAdapter must already exist from initCreate when it is attached here.
        descRecycler.setAdapter(descAdapter);
        descRecycler.setLayoutManager(new LinearLayoutManager(this));
        descRecycler.setNestedScrollingEnabled(false);

        remarkRecycler.setAdapter(remarkAdapter);
        remarkRecycler.setLayoutManager(new LinearLayoutManager(this));
        remarkRecycler.setNestedScrollingEnabled(false);
    }
}
