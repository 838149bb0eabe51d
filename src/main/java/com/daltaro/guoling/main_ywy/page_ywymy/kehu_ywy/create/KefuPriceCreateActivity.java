/*
 * Form for creating a member-specific price for one goods item. The user opens the goods picker
 * and the member picker, and each returns its choice through onActivityResult. That method fills
 * the display fields and stores the choice in selectedGoods or selectedMember.
 * KefuPriceCreateClickListener reads those two fields and priceInput when submitting, so they are
 * the state this screen shares with its listener. initListener attaches three listener instances
 * that differ only by action code: 1 for goods, 2 for members and 0 for submit.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.ywy.YwyUserBean;

public class KefuPriceCreateActivity extends BaseXActivity {
    public static final int defaultIndex=0;
    //商品信息
    public TextView goodsNameView;
    public TextView manufacturerView;
    public TextView specView;
    public TextView expiryDateView;
    public TextView originPriceView;

    //会员信息
    public TextView memberNameView;

    public EditText priceInput;

    //布局
    public LinearLayout goodsInfoLayout;
    public LinearLayout selectGoodsLayout;
    public LinearLayout selectMemberLayout;
    public View submitButton;

    //选中数据
    public Goods selectedGoods;
    /**
     * Like selectedGoods, this stays null until its picker returns a result, and the submit action
     * refuses to send while either field is null.
     */
    public YwyUserBean selectedMember;




    @Override
    public final int getLayoutId() {
        return R.layout.activity_kefu_create_ywy;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("新建客户价格");
    }

    @Override
    public final void initListener() {
        super.initListener();
        //选择商品
        selectGoodsLayout.setOnClickListener(new KefuPriceCreateClickListener(this, 1));

        //选择会员
        selectMemberLayout.setOnClickListener(new KefuPriceCreateClickListener(this, 2));

        //提交
        submitButton.setOnClickListener(new KefuPriceCreateClickListener(this, 0));
    }

    @Override
    public final void initView() {
        super.initView();
        //商品信息
        goodsNameView = findViewById(R.id.tv_goods_name);
        manufacturerView = findViewById(R.id.tv_manufacturer);
        specView = findViewById(R.id.tv_spec);
        expiryDateView = findViewById(R.id.tv_expiry_date);
        originPriceView = findViewById(R.id.tv_origin_price);

        //会员信息
        memberNameView = findViewById(R.id.tv_member_name);

        //要输入的新价格
        priceInput = findViewById(R.id.et_set_price);

        //布局
        goodsInfoLayout = findViewById(R.id.ll_goods_info);
        selectGoodsLayout = findViewById(R.id.ll_select_goods);
        selectMemberLayout = findViewById(R.id.ll_select_member);
        submitButton = findViewById(R.id.btn_submit);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the previous selection as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        // Code 100 is the goods picker started by action 1 of KefuPriceCreateClickListener, and
        // 101 below is the member picker started by its default branch.
        if (requestCode == 100) {
            // The field is overwritten even when the extra is absent; the text views and the info
            // layout are refreshed only for a non-null goods.
            selectedGoods = (Goods) data.getSerializableExtra("goods");
            if (selectedGoods != null) {
                goodsNameView.setText(selectedGoods.getName());
                manufacturerView.setText(selectedGoods.getManufacturerName());
                specView.setText(selectedGoods.getSpecification());
                expiryDateView.setText(selectedGoods.getExpirationDate());
                originPriceView.setText(selectedGoods.getSellingPrice());

                //商品信息显示
                goodsInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 101) {
            selectedMember = (YwyUserBean) data.getSerializableExtra("member");
            if (selectedMember != null) {
                // Only the business name is shown; the member id that the submission sends stays
                // in selectedMember.
                memberNameView.setText(selectedMember.business_name);
            }
        }
    }


}
