/*
 * Screen for uploading or viewing the payment voucher of one order, whose id comes from the
 * "orderId" extra. The "isUp" extra sets isViewMode: when true, the submit area is hidden, the
 * remark box can't take focus, and the stored images and remark are fetched from the server.
 * Otherwise the grid starts with one upload placeholder, and the listeners grow it into at most
 * three images. imageList and adapter are shared with ItemChildClickListener, GalleryCallback and
 * UploadClickListener, which read and change them directly.
 */
package com.daltaro.guoling.module.order.up_von;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.UpVonBean;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import file.ListUtils;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传和查看打款的图片
 */
public class UpVoncherActivity extends BaseXActivity {
    public static final int DEFAULT_POS = 0;
    public EditText remarkEdit;
    public TextView okButton;
    public RecyclerView voucherRecycler;
    public QualMultiItemAdapter adapter;
    public boolean isViewMode;//是否是查看模式  true:查 false:传
    public String orderId;
    /**
     * Raw list of XImgsBean; ItemChildClickListener treats an entry whose type is true as the
     * upload placeholder, and the rest carry an imgPath.
     */
    public ArrayList imageList;
    public LinearLayout voucherOkLayout;

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isViewMode = getIntent().getBooleanExtra("isUp",false);
        orderId = getIntent().getStringExtra("orderId");
        //适配器准备
        imageList = new ArrayList<>();
        //默认是上传时才有的一个上传项 查看的是不加此项
        if (!isViewMode)
            imageList.add(new XImgsBean(true));
        // The adapter wraps imageList itself, so later changes to the list appear after
        // notifyDataSetChanged; initView and initListener both depend on it having been built here
        // first.
        adapter = new QualMultiItemAdapter(R.layout.re_upimg, 19, imageList);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        // okButton is looked up in initView, so this needs initView to have run first.
        okButton.setOnClickListener(new UploadClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_up;
    }

    @Override
    public void initView() {
        super.initView();
        remarkEdit = findViewById(R.id.vou_edt);
        okButton = findViewById(R.id.vou_ok);
        voucherOkLayout = findViewById(R.id.vou_ok_lyout);
        voucherRecycler = findViewById(R.id.vou_re);
        voucherRecycler.setAdapter(adapter);
        voucherRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        voucherRecycler.setNestedScrollingEnabled(false);

        if (isViewMode){//如果是查看模式 则initView时需拉取对应图片
            voucherOkLayout.setVisibility(View.GONE);
            remarkEdit.setFocusable(false);
            setTitleText("查看凭证");
            //拉取图片
            face_getOrderUpImage(orderId);
        }else {
            voucherOkLayout.setVisibility(View.VISIBLE);
            remarkEdit.setFocusable(true);
            setTitleText("上传凭证");
        }
    }

    /**查图片*/
    public void face_getOrderUpImage(String orderId){
        showLoadingView();
        CommonApi.buildgetPayImg(orderId).submit(new RequestBack<ResponseData<List<UpVonBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<UpVonBean>> t) {
                hideLoadingView();
                // Code 200 with no content closes the screen because there is nothing to show; any
                // other code only shows the server message and leaves the screen open, and a
                // failed request just hides the loading view.
                if (t.getCode() == 200){
                    if (ListUtils.isEmpty(t.getContent())){
                        ToastUtils.show("未查询到凭证");
                        finish();
                    }else {
                        setImage(t.getContent());
                    }
                }else {
                    ToastUtils.show(t.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setImage(List<UpVonBean> beanList) {
        try {
            imageList.clear();
            for (int i = 0; i < beanList.size(); i++) {
                XImgsBean bean = new XImgsBean();
                bean.imgPath = beanList.get(i).img_url;
                bean.isShowClear = false;
                // Each image is inserted at index 0, so the grid shows them in reverse of the
                // server order: a, b, c become c, b, a.
                imageList.add(DEFAULT_POS,bean);
            }
            adapter.notifyDataSetChanged();
            // The remark comes from the first returned item only; an empty list makes get(0)
            // throw, and the catch closes the screen.
            remarkEdit.setText(beanList.get(0).remarks);
        }catch (Exception e){
            finish();
        }
    }
}
