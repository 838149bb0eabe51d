/*
 * Popup showing one customer-service phone number with two buttons. Clicks on either button go to
 * KefuPopClickListener, told apart by the indices 0 and 1.
 */
package com.daltaro.guoling.main.page_min.min.pop;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.manage.UserStore;

import app.min.kefu.KefuPopClickListener;

/**
 *联系客服
 */


public class KefuPop extends BaseXPopup {

    public RelativeLayout layout;
    public TextView phoneText;
    public TextView clearButton;
    public TextView okButton;

    protected KefuPop() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_kefu;
    }


    @Override
    public void initView() {
        super.initView();
        layout = (RelativeLayout) findViewById(R.id.kefu_lyout);
        phoneText = (TextView) findViewById(R.id.kefu_phone);
        clearButton = (TextView) findViewById(R.id.kefu_clear);
        okButton = (TextView) findViewById(R.id.kefu_ok);
        setWidthSize(layout, 0.75);
        try {
            // Prefers the manager's mobile, then the telephone field, then the placeholder text.
            // For example, an empty mobile with telephone set shows the telephone.
            if (!TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)){
                phoneText.setText(UserStore.getUser().manager_user.mobile);
            } else if (!TextUtils.isEmpty(UserStore.getUser().manager_user.telephone)) {
                phoneText.setText(UserStore.getUser().manager_user.telephone);
            }else {
                phoneText.setText("暂无客服电话");
            }
        }catch (Exception e){
            phoneText.setText("暂无客服电话");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        clearButton.setOnClickListener(new KefuPopClickListener(this,0));
        okButton.setOnClickListener(new KefuPopClickListener(this,1));
    }

}
