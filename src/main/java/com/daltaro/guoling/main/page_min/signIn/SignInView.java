/*
 * Custom view group for a sign-in card that starts hidden: iniView looks up its views and sets it
 * GONE, and initListener then attaches the ok and close buttons. reportPageStay posts a page-stay
 * report and keeps the parsed SignInData, hiding the card on most outcomes. getOkHttp chains two
 * requests, claiming the sign task and then signing, and shows PopSign only when both return code
 * 200.
 */
package com.daltaro.guoling.main.page_min.signIn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import log.ToastUtils;

public class SignInView  extends BaseXViewGroup {
    public ImageView clearButton;
    public ImageView okButton;
    /**
     * Last result of reportPageStay; null until a response arrives, and an empty SignInData after
     * a non-200 code or a failed request.
     */
    public SignInData signInData;
    public SignInView(Context context) {
        super(context);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_signln ;
    }

    @Override
    public void iniView() {
        super.iniView();
        TextView orText=findViewById(R.id.view_sin_or);
        TextView signTiem=findViewById(R.id.view_sin_time);
        clearButton=findViewById(R.id.view_sin_clear);
        okButton=findViewById(R.id.view_sin_ok);
        // The card is GONE right after inflation, and this class never sets it visible again.
        hideView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both fields are dereferenced here, so this must run after iniView has assigned them;
        // code 0 opens the page and code 1 takes the listener's default branch, which hides this
        // view.
        okButton.setOnClickListener(new SignInClickListener(this,0));
        clearButton.setOnClickListener(new SignInClickListener(this,1));
    }

    /**
     * 领取签到任务后签到
     */
    private void getOkHttp() {
               // The sign call only runs after the task call returns code 200; any other code
               // shows the server message as a toast, and a failed request leaves the view
               // unchanged.
               CommonApi.buildSignTask().submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(ResponseData<String> stringResponseData) {
                        if (stringResponseData.getCode()==200){
                            CommonApi.buildSign().submit(new RequestBack<ResponseData<String>>() {
                                @Override
                                public void onStart() {

                                }
                                @Override
                                public void onSuccess(ResponseData<String> stringResponseData) {
                                    if (stringResponseData.getCode()==200){
                                        // The second argument is the popup animation value handed
                                        // to BaseXPopup.
                                        PopSign popSign=new PopSign(SignInView.this.getContext(),2);
                                        popSign.show();
                                    }else{
                                        ToastUtils.show(stringResponseData.getMessage());
                                    }
                                }

                                @Override
                                public void onFailed(ERR err) {

                                }
                            });
                        }else{
                            ToastUtils.show(stringResponseData.getMessage());
                        }
                    }
                    @Override
                    public void onFailed(ERR err) {

                    }
                });

    }

    /**
     * 上报页面停留
     */
    public final void reportPageStay(int data_or) {
        // Outcomes: code 200 with content stores it and hides the card; code 200 with null content
        // stores null and leaves visibility alone; any other code or a failure stores an empty
        // SignInData and hides the card.
        CommonApi.buildPageStay(data_or).submit(new RequestBack<ResponseData<SignInData>>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseData<SignInData> signInDataResponseData) {
                if(signInDataResponseData.getCode()==200){
                    signInData=signInDataResponseData.getContent();
                    if (signInData!=null){
                        hideView();
                    }
                }else{
                    signInData=new SignInData();
                    hideView();
                }
            }
            @Override
            public void onFailed(ERR err) {
                signInData=new SignInData();
                hideView();
            }
        });
    }

    /**
     * Skips setVisibility when already GONE, so repeated calls from iniView, the listener and the
     * callbacks change nothing after the first.
     */
    public final void hideView() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }
}
