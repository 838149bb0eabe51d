/*
 * Row of up to three promotion images, B, C and D, inside a container sized from the screen width.
 * View lookup and sizing happen in initListener. setData shows the first image of each of the
 * three lists on NewHomeItem and attaches a TopImgClickListener with slot index 0, 1 or 2. The
 * view stays hidden from creation until setData finds at least one non-empty list.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import display.DensityUtils;
import file.ListUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.daltaro.guoling.tools.ImageLoader;

public class HomeTopImgView extends BaseXViewGroup {

    public LinearLayout container;
    public ImageView imageB;
    public ImageView imageC;
    public ImageView imageD;

    public HomeTopImgView(Context context) {
        super(context);
    }

    @Override
    public final void iniCreate(Context context) {
        this.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The image views are looked up here rather than in iniView, so setData needs initListener
        // to have run first.
        container = findViewById(R.id.view_timg_lyout);
        imageB = findViewById(R.id.view_timg_img1);
        imageC = findViewById(R.id.view_timg_img2);
        imageD = findViewById(R.id.view_timg_img3);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The width is the screen width minus a 20dp margin, in pixels. For example, on a 1080 px
        // screen where 20dp comes to 60 px, the width is 1020.
        final int windowWidth = displayMetrics.widthPixels - DensityUtils.dpToPx(getContext(), 20.0F);
        ViewGroup.LayoutParams parm = container.getLayoutParams();
        // The height is 41% of that width, truncated: 1020 * 0.41 = 418.2, so 418 px.
        final int d = (int)((double) windowWidth * 0.41);
        parm.width = windowWidth;
        parm.height = d;
        container.setLayoutParams(parm);

    }

    public void setData(NewHomeItem h) {
        // When all three lists are null or empty, the section hides and no image slot is touched.
        if(ListUtils.isEmpty(h.mainpushappB) && ListUtils.isEmpty(h.mainpushappD) && ListUtils.isEmpty(h.mainpushappC))
        {
            this.setVisibility(GONE);
            return;
        }
        else {
            this.setVisibility(VISIBLE);
            // An empty slot turns INVISIBLE rather than GONE, so it keeps its space and the other
            // images stay where they are.
            if (ListUtils.isEmpty(h.mainpushappB)) {
                imageB.setVisibility(INVISIBLE);
            } else {
                // Only the first entry of each list is shown.
                ImageLoader.loadMediumImageOrClear(imageB, h.mainpushappB.get(0).img);
                imageB.setVisibility(VISIBLE);
                // Each slot gets its own listener, built with the item and its index: 0 for B, 1
                // for C, 2 for D.
                imageB.setOnClickListener(new TopImgClickListener(this,h,0));
            }
            if (ListUtils.isEmpty(h.mainpushappC)) {
                imageC.setVisibility(INVISIBLE);
            } else {
                ImageLoader.loadMediumImageOrClear(imageC, h.mainpushappC.get(0).img);
                imageC.setVisibility(VISIBLE);
                imageC.setOnClickListener(new TopImgClickListener(this,h,1));
            }
            if (ListUtils.isEmpty(h.mainpushappD)) {
                imageD.setVisibility(INVISIBLE);
            } else {
                ImageLoader.loadMediumImageOrClear(imageD, h.mainpushappD.get(0).img);
                imageD.setVisibility(VISIBLE);
                imageD.setOnClickListener(new TopImgClickListener(this,h,2));
            }
        }
    }

    public HomeTopImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_topimg;
    }


}
