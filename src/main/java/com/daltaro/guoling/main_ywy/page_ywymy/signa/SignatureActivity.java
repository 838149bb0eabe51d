/*
 * Screen for editing a short signature text, prefilled from the "SignatureEdt" intent extra, with
 * a submit button, a back area and a typed-length counter. initCreate reads the extra and must run
 * before initView, which uses it to fill the box and counter. initView must also run before
 * initListener, because the listeners attach to the views it looks up. Submitting and going back
 * are both handled by SignatureClickListener, told apart by the action id passed in.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.signa;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TextWatcherRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

/**
 * @Info:　　上传签名信息
 */
public class SignatureActivity extends BaseXActivity {
    /**
     * Action id for submitting; SignatureClickListener sends the text when given 0.
     */
    public static final int DEFAULT_FLAG = 0;
    //view
    public LinearLayout backLayout;
    public TextView okView;
    public TextView numView;
    public EditText signatureEdit;
    //params
    public String initialSignature;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);
        isTopVisible(false);
        // Null when the extra is absent; initView then leaves the box and counter untouched.
        initialSignature=getIntent().getStringExtra("SignatureEdt");
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new SignatureClickListener(this,DEFAULT_FLAG));
        // Keeps the counter in numView in step with typing; the 3 picks its behaviour inside TextWatcherRouter.
        signatureEdit.addTextChangedListener(new TextWatcherRouter(this, 3));
        // Any id other than 0 makes SignatureClickListener go back, so 1 here means back.
        backLayout.setOnClickListener(new SignatureClickListener(this,1));
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout=findViewById(R.id.signture_back);
        okView=findViewById(R.id.signture_ok);
        numView=findViewById(R.id.signture_num);
        signatureEdit=findViewById(R.id.signture_edt);
        if (!TextUtils.isEmpty(initialSignature)){
            signatureEdit.setText(initialSignature);
            // Counter shows length over 30, e.g. "hello" gives "5/30"; nothing in this method
            // enforces the limit.
            numView.setText(initialSignature.length()+"/30");
        }
    }
}
