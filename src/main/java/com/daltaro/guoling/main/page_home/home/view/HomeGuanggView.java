/*
 * Shows up to three image tiles, one large left image plus an upper and a lower one, each filled
 * from its own slot of a HomeImgPart. iniView binds the three images, sizes the left one from the
 * screen width and starts the view hidden. setData then loads each non-null slot and attaches a
 * HomeGuanggClickListener that carries the whole HomeImgPart and the slot's index: 0 for left, 1
 * for up, 2 for down.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import display.DensityUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeImgPart;
import com.daltaro.guoling.tools.ImageLoader;

public class HomeGuanggView extends BaseXViewGroup{
    public ImageView upImg,downImg,leftImg;

    public HomeGuanggView(Context context){
        super(context);
    }

    public HomeGuanggView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeGuanggView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(){
        return R.layout.view_home_guangg;
    }
    @Override
    public final void iniView(){
        super.iniView();
        upImg = findViewById(R.id.view_home_up_img);
        downImg = findViewById(R.id.view_home_down_img);
        leftImg = findViewById(R.id.view_home_left_img);

        //left
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = leftImg.getLayoutParams();
        // Width is the screen width less 20dp, divided by 1.8, and the height on the next line is
        // that unrounded width times 0.7. With a 1080px screen and 60px for 20dp, the width is
        // 1020/1.8 = 566px and the height is 566.67*0.7 = 396px.
        params.width = (int)((dm.widthPixels-DensityUtils.dip2px(getContext(),20.0F))/1.8);
        params.height = (int)((dm.widthPixels-DensityUtils.dip2px(getContext(),20.0F))/1.8*0.7);
        leftImg.setLayoutParams(params);
        setVisibility(GONE);
    }

    public void setData(HomeImgPart banners){
        // The view is hidden first, so it stays gone when all three slots are null, and any slot
        // that is present turns it back on; a null slot leaves its image and listener as they
        // were.
        setVisibility(GONE);
        if(banners.left!=null){
            ImageLoader.loadAdImage(leftImg, banners.left.img);
            leftImg.setOnClickListener(new HomeGuanggClickListener(this,banners,0));
            setVisibility(VISIBLE);
        }
        if(banners.right_up!=null){
            ImageLoader.loadAdImage(upImg,banners.right_up.img);
            upImg.setOnClickListener(new HomeGuanggClickListener(this,banners,1));
            setVisibility(VISIBLE);
        }
        if(banners.right_down!=null){
            ImageLoader.loadAdImage(downImg,banners.right_down.img);
            downImg.setOnClickListener(new HomeGuanggClickListener(this,banners,2));
            setVisibility(VISIBLE);
        }
    }

}
