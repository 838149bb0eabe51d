/*
 * Shows a goods item's tag images in a flex layout, one image per tag string. Each public
 * setTabImg variant takes the tag list from a Goods, CartGoods or PopAddBean and hides the whole
 * view when that list is empty. Otherwise it makes the view visible and rebuilds the children from
 * scratch through the private list overload.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.PopAddBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import file.ListUtils;

/**
 * tab的图片
 */
public class GoodsTabsImgView extends BaseXViewGroup {

    public FlexboxLayout tabsLayout;

    /**
     * Starts hidden, so the view stays GONE until a setter finds tags.
     */
    @Override
    public final void iniView() {
        super.iniView();
        tabsLayout = findViewById(R.id.view_tabs_img_lyout);
        setVisibility(GONE);
    }

    public GoodsTabsImgView(Context context) {
        super(context);
    }

    public GoodsTabsImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTabsImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Goods entry point; the same empty check, visibility switch and rebuild are repeated below
     * for cart goods and PopAddBean.
     */
    public void setTabImg(Goods msg){
        if (ListUtils.isEmpty(msg.getGoodsTag())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setTabImg(msg.getGoodsTag() != null ? msg.getGoodsTag() : new ArrayList<>());
    }

    public void setTabImgCart(CartGoods msg){
        if (ListUtils.isEmpty(msg.getGoodsTag())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setTabImg(msg.getGoodsTag() != null ? msg.getGoodsTag() : new ArrayList<>());
    }
    public void setTabImg(PopAddBean msg){
        if (ListUtils.isEmpty(msg.goodsTag)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setTabImg(msg.goodsTag != null ? msg.goodsTag : new ArrayList<>());
    }

    /**
     * Clearing first keeps a reused view from stacking images from an earlier item, and tags are
     * added in list order.
     */
    private void setTabImg(List<String> tags){
        tabsLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) tabsLayout.addView(createImgView(tabsLayout, tags.get(i)));
    }

    /**
     * A blank URL still produces a child, but that child is GONE and takes no space.
     */
    private View createImgView(ViewGroup parent,String imgUrl){
        View view = View.inflate(getContext(), R.layout.new_tabs_img,null);
        if(TextUtils.isEmpty(imgUrl)){
            view.setVisibility(GONE);
        }else {
            ImageView imageView = view.findViewById(R.id.tag_img);
            // Non-blank URLs are handed to ImageLoader.loadOrClearImage on the inflated tag image.
            ImageLoader.loadOrClearImage(imageView,imgUrl);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_tabs_img;
    }
}
