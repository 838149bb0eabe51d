/*
 * Shows the exchange page: the user's point total, a three-column grid of exchangeable packets and
 * a list of rule texts. BaseXActivity hooks build it. initCreate creates both lists and adapters,
 * initView finds the views and attaches the adapters, initListener wires the bottom button and
 * grid taps, and initData loads everything from personHongbao. Because each hook uses what the
 * previous one made, initCreate must run before initView and initView before initListener.
 * PackItemClickListener and ExchangeClickListener read and overwrite the public fields directly.
 */
package com.daltaro.guoling.main.page_min.duihuan_pack;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.redp_bean.ReadRoot;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.List;

import log.ToastUtils;
import recycler.adapter.MultiTypeAdapter;

/**
 * 兑换红包界面
 */
public class ReadPackActivity extends BaseXActivity {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView packRecycler;
    public RecyclerView ruleRecycler;
    public LinearLayout exchangeButton;
    public TextView priceText;

    /**
     * This is a raw List so it can take the server's packet list; the adapter is first built on
     * this same ArrayList.
     */
    public List packList;
    public MultiTypeAdapter packAdapter;

    public List ruleList;
    public MultiTypeAdapter ruleAdapter;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_read_pack;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("积分兑换红包");
        //初始化列表数据
        packList = new ArrayList();
        // The adapter is created here, not in initView, because initView attaches it and
        // initListener sets its item listener.
        packAdapter = new MultiTypeAdapter(R.layout.re_redp_pack, 1, (ArrayList) packList);
        ruleList = new ArrayList();
        ruleAdapter = new MultiTypeAdapter(R.layout.re_redp_txt, 2, (ArrayList) ruleList);
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.personHongbao().submit(new RequestBack<ResponseData<ReadRoot>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<ReadRoot> responseData) {
               hideLoadingView();

                // On a non-200 reply the lists keep their previous contents and only the server
                // message is toasted.
                if (responseData.getCode() == 200) {
                    priceText.setText(responseData.getContent().point + "");
                    // The field and the adapter get the same new list, so PackItemClickListener
                    // indexes the rows the grid shows.
                    packList = responseData.getContent().packet;
                    ruleList = responseData.getContent().rule;
                    packAdapter.setNewData(packList);
                    ruleAdapter.setNewData(ruleList);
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
        // READ_CLICK sends taps through the default branch of PackButtonClickListener, which opens
        // MeansActivity.
        exchangeButton.setOnClickListener(new PackButtonClickListener(this, PackButtonClickListener.READ_CLICK));
        packAdapter.setOnItemClickListener(new PackItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        packRecycler = findViewById(R.id.readp_pack_re);
        ruleRecycler = findViewById(R.id.readp_txt_re);
        exchangeButton = findViewById(R.id.repac_ok);
        priceText = findViewById(R.id.repac_price);
        ImageView repacImg = findViewById(R.id.repac_img);

        packRecycler.setAdapter(packAdapter);
        // The grid has three columns, so each row holds three packet entries.
        packRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        packRecycler.setNestedScrollingEnabled(false);

        ruleRecycler.setAdapter(ruleAdapter);
        ruleRecycler.setLayoutManager(new LinearLayoutManager(this));
        ruleRecycler.setNestedScrollingEnabled(false);
    }
}
