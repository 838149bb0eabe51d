/*
 * Shows one customer price-change record passed in through the intent, and picks the page's mode
 * from its apply status. initCreate reads the KefuPriceBean extra and initView binds the views.
 * initData then fills the views and sets the status banner, the edit area and the button text, and
 * initListener hands the button to PriceChangeClickListener. That listener, and
 * DeleteConfirmListener after it, read bean, changePriceInput and the loading methods straight
 * from this activity.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.del;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.kefu_price.KefuPriceBean;
import com.daltaro.guoling.tools.PriceFormatter;
import com.evil.rlayout.RoundTextView;

/** 客服变更价格详情 */
public class KefuPriceDelActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    public LinearLayout statusTips;
    public TextView statusText;
    public LinearLayout changePriceRoot;
    public TextView goodsName;
    public TextView manufacturerName;
    public TextView specText;
    public TextView expiryDateText;
    public TextView memberNameText;
    public TextView priceText;
    public TextView currentPriceText;
    public EditText changePriceInput;
    public RoundTextView actionButton;

    /**
     * Null until initCreate reads the intent extra, and it stays null when that extra is absent.
     */
    public KefuPriceBean bean;

    /**初始化View*/
    @Override
    public void initView() {
        super.initView();
        // 状态提示区域
        statusTips = findViewById(R.id.ll_status_tips);
        LinearLayout failedTips = findViewById(R.id.ll_fail_reason);
        // 可编辑区域根布局
        changePriceRoot = findViewById(R.id.ll_change_price_root);
        statusText = findViewById(R.id.tv_status_text);
        TextView failText = findViewById(R.id.tv_fail_reason);
        // 各项展示信息
        goodsName = findViewById(R.id.tv_goods_name);
        manufacturerName = findViewById(R.id.tv_manufacturer);
        specText = findViewById(R.id.tv_spec);
        expiryDateText = findViewById(R.id.tv_expiry_date);
        memberNameText = findViewById(R.id.tv_member_name);
        priceText = findViewById(R.id.tv_price);
        currentPriceText = findViewById(R.id.tv_current_price);
        changePriceInput = findViewById(R.id.et_change_price);
        // 操作按钮
        actionButton = findViewById(R.id.btn_action);
    }

    /**初始化监听*/
    @Override
    public void initListener() {
        super.initListener();
        actionButton.setOnClickListener(new PriceChangeClickListener(this));
    }

    /**初始化Data*/
    @Override
    public void initData() {
        super.initData();

        // Without a bean, every view keeps its layout defaults and the status switch is skipped.
        if(bean == null){
            return;
        }

        // 填充数据
        goodsName.setText(bean.goods_name);
        manufacturerName.setText(bean.manufacturer_name);
        specText.setText(bean.specification);
        expiryDateText.setText(bean.expiration_date);
        memberNameText.setText(bean.business_name);
        // Both prices go through PriceFormatter, while the edit box gets member_price_ready
        // unformatted as its starting value.
        priceText.setText(PriceFormatter.format(bean.price));
        currentPriceText.setText(PriceFormatter.format(bean.member_price));
        changePriceInput.setText(bean.member_price_ready);

        // 根据状态展示按钮与提示
        // apply: 1 或 20 为“待审核”，2、40、50 为“审核失败”
        statusTips.setVisibility(View.GONE);
        changePriceRoot.setVisibility(View.VISIBLE);
        switch (bean.apply) {
            case 1:
            case 20:
                statusTips.setVisibility(View.VISIBLE);
                statusTips.setBackgroundColor(0xffffeab3);
                statusText.setText("待审核");
                statusText.setTextColor(0xffff9800);
                actionButton.setText("撤销");
                // A pending application cannot be edited. PriceChangeClickListener checks the same
                // values 1 and 20 to choose withdrawal over resubmission.
                changePriceRoot.setVisibility(View.GONE);
                break;
            case 2:
            case 40:
            case 50:
                statusTips.setVisibility(View.VISIBLE);
                statusTips.setBackgroundColor(0xffffebee);
                statusText.setText("审核失败");
                statusText.setTextColor(0xffe51c23);
                // A failed application keeps the edit area visible so that a new price can be
                // submitted.
                actionButton.setText("提交审核");
                break;
            case 30:
                actionButton.setText("提交审核");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kefu_price_del;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("客户价格");

        // 取出页面所需实体
        bean = (KefuPriceBean) getIntent().getSerializableExtra("bean");
    }
}
