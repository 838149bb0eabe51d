/*
 * Screen for uploading a transfer voucher image for one order. It starts with one image slot
 * seeded from the "Url" extra, shows it through CommonItemAdapter, and wires image taps and the
 * confirm button. uploadVoucher sends the image URL with the order id, and VoucherUploadCallback
 * closes the screen on success.
 */
package com.daltaro.guoling.module.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.mod_bean.UpImgsBean;

import java.util.ArrayList;

import app.adapter.CommonItemAdapter;

public class VoucherImgActivity extends BaseXActivity {

    public ArrayList imageItems;
    public CommonItemAdapter imageAdapter;
    public RecyclerView imageRecycler;
    public TextView confirmButton;
    /**
     * Overwritten in initCreate by the "orderid" extra, which is null when that extra is absent.
     */
    public String orderId = "";

    public static void uploadVoucher(VoucherImgActivity activity, String imageUrl, String orderId) {
        ArrayList<String> list = new ArrayList<>();
        // The API takes a list, so the single URL is wrapped, even when it is empty.
        list.add(imageUrl);
        CommonApi.transferAccount(list, orderId).submit(new VoucherUploadCallback(activity));
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("上传转账凭证");

        String url = getIntent().getStringExtra("Url");
        orderId = getIntent().getStringExtra("orderid");
        imageItems = new ArrayList();
        // A missing or empty extra becomes "", so the single slot still gets a bean.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        imageItems.add(new UpImgsBean(url));
        // Built here so initView can attach it. initListener in turn relies on confirmButton,
        // which initView sets.
        imageAdapter = new CommonItemAdapter(R.layout.re_ximg, 12, imageItems);
    }

    @Override
    public final void initListener() {
        super.initListener();
        imageAdapter.setOnItemChildClickListener(new VoucherImgClickListener(this));
        confirmButton.setOnClickListener(new VoucherClickListener(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_voucher_img;
    }

    @Override
    public final void initView() {
        super.initView();
        confirmButton = findViewById(R.id.vou_imgs_ok);
        imageRecycler = findViewById(R.id.vou_imgs_re);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.setLayoutManager(new LinearLayoutManager(this));
    }
}
