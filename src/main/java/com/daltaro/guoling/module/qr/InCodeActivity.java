/*
 * Lets the user type a barcode by hand and returns it to the scan screen. The confirm button
 * checks the text, then finishes with result DEFAULT_CODE and the code in the extra "code". The
 * back button finishes with t_code, and CaptureActivity answers that by restarting the scan. A
 * ClearInputListener is wired to the field for text changes, focus changes and the clear button.
 */
package com.daltaro.guoling.module.qr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.tools.ClearInputListener;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;

/****************
 *  手动输入条形码
 */
public class InCodeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Result code for backing out; CaptureActivity restarts the camera for it.
     */
    public static final int  t_code=18 ;

    /**
     * Result code for a valid code; CaptureActivity compares the result code against this value.
     */
    public static final int  DEFAULT_CODE=19 ;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                setResult(t_code);
                finish();
                break;
            case R.id.tv_btn_sure:
                String selCode=EditTextUtil.getText(codeText);
                // Empty input shows a toast and keeps the screen open.
                if(TextUtils.isEmpty(selCode)){
                    CmToast.showLong(this,"请输入条形码");
                    return ;
                }

                // Only lengths 8 and 13 pass; the check is on length alone. For example, "12345"
                // is rejected, while any 13-character text is sent back.
                if(selCode.length()!= 8 && selCode.length() !=13){
                    CmToast.showLong(this,"请输入正确的8位或13位条形码");
                    return ;
                }

                Intent intent = new Intent() ;
                intent.putExtra("code", selCode);
                setResult(DEFAULT_CODE,intent);
                finish();


                break;
        }
    }

    public EditText codeText ;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        getImmersionBar().actShowAll();
        setContentView(R.layout.activity_in_code);

        findViewById(R.id.tv_btn_back).setOnClickListener(this);
        findViewById(R.id.tv_btn_sure).setOnClickListener(this);

        codeText=findViewById(R.id.et_code) ;

        View clearView = findViewById(R.id.iv_btn_clear);
        ClearInputListener clearInputListener = new ClearInputListener();

        // The listener gets the field and the clear button before it is registered, because it
        // acts on both.
        clearInputListener.editText = codeText;
        clearInputListener.clearView = clearView;
        codeText.addTextChangedListener(clearInputListener);
        codeText.setOnFocusChangeListener(clearInputListener);
        clearView.setOnClickListener(clearInputListener);
    }
}
