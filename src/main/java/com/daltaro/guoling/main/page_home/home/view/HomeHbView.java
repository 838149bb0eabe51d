/*
 * Shows a popup image with a close image and an accept image, and sends the request that claims
 * the offer. iniView passes index 0 for the close image and 1 for the accept image to
 * HomeHbClickListener, and setData only loads the accept image. The static receive method starts
 * the request, and a full success hides the view.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeHongBaoBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

import java.util.HashMap;

public class HomeHbView extends BaseXViewGroup{
    public ImageView clearImg,okImg;

    public HomeHbView(Context context){
        super(context);
    }

    public HomeHbView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeHbView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(){
        return R.layout.view_home_hb;
    }
    @Override
    public final void iniView(){
        super.iniView();
        clearImg = findViewById(R.id.home_hb_clear);
        okImg = findViewById(R.id.home_hb_ok);

        clearImg.setOnClickListener(new HomeHbClickListener(this,0));
        okImg.setOnClickListener(new HomeHbClickListener(this,1));
    }

    public void setData(HomeHongBaoBean hb){
        ImageLoader.loadPopupImage(okImg,hb.img);
    }
    /**
     * Maps the flag to VISIBLE or GONE, so a hidden popup takes no layout space.
     */
    public void setVis(boolean isVis){
        setVisibility(isVis?VISIBLE:GONE);
    }
    /**
     * Static so that code holding only the view, such as a click listener, can start the private
     * request.
     */
    public static void receive(HomeHbView view){
        view.getHongBaoReceive();
    }
    private void getHongBaoReceive(){
        HashMap<String,Object>map = new HashMap<String, Object>();
        // The only parameter sent is client_type set to 0, and the reply is read as a HttpRoot
        // wrapping a string.
        map.put("client_type",0);
        OKHttp.get(map, "https://www.shop.example//api/promotion/coupon/receiveHongbao",new StringCallBack<HttpRoot<String>>(getContext()){
            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response){
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response){
                // The popup is hidden before the fixed success toast, so its images can no longer
                // be tapped.
                setVis(false);
                ToastUtils.show("红包领取成功");
            }

            @Override
            public void onFinish(){

            }
        });
    }
}
