/*
 * Counterpart of the sign-in card driven by a browse report: it is hidden after iniView, and
 * reportPageBrowse keeps the SignInDelData parsed from the browse response, hiding the card on
 * most outcomes. getOkHttp requests a coupon and, on code 200, shows PopDelSign; a failed request
 * hides the card. initListener reads the button fields, so iniView must assign them first.
 */
package com.daltaro.guoling.main.page_min.signIn.del;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import animation.AvatarClickListener;
import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

public class SignInDelView  extends BaseXViewGroup {
    public ImageView clearButton;
    public ImageView okButton;
    /**
     * Last browse result; null until a response arrives, and an empty SignInDelData after a
     * non-200 code or a failed request.
     */
    public SignInDelData signInDelData;
    public SignInDelView(Context context) {
        super(context);
    }

    public SignInDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_signln_del ;
    }

    @Override
    public void iniView() {
        super.iniView();
        TextView orText=findViewById(R.id.view_sindel_or);
        TextView signTiem=findViewById(R.id.view_sindel_time);
        TextView getOff=findViewById(R.id.view_sindel_but);
        clearButton=findViewById(R.id.view_sindel_clear);
        okButton=findViewById(R.id.view_sindel_ok);
        // GONE from inflation on; this class never sets it visible.
        hideView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Neither button here uses SignInClickListener: ok goes to an AvatarClickListener with
        // code 11 and close to a ClickDispatcher bound to this view with code 25.
        okButton.setOnClickListener(new AvatarClickListener(11));
        clearButton.setOnClickListener(new ClickDispatcher(this, 25));
    }

    /**
     * 获取优惠券
     */
    private void getOkHttp() {
            // A non-200 code leaves the card as it is, while a failed request hides it.
            CommonApi.buildGetCoupon(null).submit(new RequestBack<ResponseData<String>>() {
                @Override
                public void onStart() {

                }
                @Override
                public void onSuccess(ResponseData<String> stringResponseData) {
                    if (stringResponseData.getCode()==200){
                        // The init array holds one null element, so PopDelSign's iniCreateData
                        // sets price to null and initView hands null to PriceFormatter.format.
                        PopDelSign popSign=new PopDelSign(SignInDelView.this.getContext(),2,new Object[]{null});
                        popSign.show();
                    }

                }
                @Override
                public void onFailed(ERR err) {
                    hideView();
                }
            });


    }

    /**
     * 上报浏览
     */
    public final void reportPageBrowse(String data_or) {
        // Same branching as reportPageStay in SignInView: code 200 with content stores it and
        // hides, code 200 without content stores null and keeps visibility, any other code or a
        // failure stores an empty SignInDelData and hides.
        CommonApi.buildBrowse(data_or).submit(new RequestBack<ResponseData<SignInDelData>>() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(ResponseData<SignInDelData> signInDataResponseData) {
                if(signInDataResponseData.getCode()==200){
                    signInDelData=signInDataResponseData.getContent();
                    if (signInDelData!=null){
                        hideView();
                    }
                }else{
                    signInDelData=new SignInDelData();
                    hideView();
                }
            }
            @Override
            public void onFailed(ERR err) {
                signInDelData=new SignInDelData();
                hideView();
            }
        });
    }

    /**
     * Does nothing when the view is already GONE.
     */
    public final void hideView() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }
}
