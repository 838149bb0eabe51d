/*
 * Password change screen. initView binds the three password inputs and the two buttons.
 * initListener then attaches the confirm handler, which reads those inputs, and a router for the
 * scan button.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.pass_ywy;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ViewClickRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class UpPassActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    // 视图
    public EditText oldPassInput;
    public EditText newPassInput;
    public EditText confirmPassInput;
    public ImageView scanButton;
    public TextView okButton;
    // 其他
    public boolean flag;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("修改密码");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listeners use fields assigned in initView, so initView must run before this method
        // or these calls fail on null.
        okButton.setOnClickListener(new UpPassClickListener(this));
        // The router gets this activity and the code 10; what it does with them is defined in
        // ViewClickRouter.
        scanButton.setOnClickListener(new ViewClickRouter(this, 10));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pass_up;
    }

    @Override
    public final void initView() {
        super.initView();
        oldPassInput = findViewById(R.id.upp_edt_lpass);
        newPassInput = findViewById(R.id.upp_edt_npass);
        confirmPassInput = findViewById(R.id.upp_edt_nqpass);
        okButton = findViewById(R.id.upp_ok);
        scanButton=findViewById(R.id.upp_scan);

    }
}
