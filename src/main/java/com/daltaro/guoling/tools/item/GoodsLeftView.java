/*
 * Shows the left badge of a goods row: a discount box when the goods has a discount above zero,
 * otherwise at most one label icon picked from its label types. Both setData versions end in
 * updateLabelIcons, which hides everything first, so each bind starts from a blank badge. Any
 * exception in either setData is swallowed without logging.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.GoodsLabelsBean;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.GoodsZkBean;
import com.daltaro.guoling.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家商品  左边的折扣标签
 */
public class GoodsLeftView extends BaseXViewGroup {


    public GoodsLeftView(Context context) {
        super(context);
    }

    public GoodsLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Label types from a cart goods become strings, e.g. type 39 becomes "39", so they match what
     * updateLabelIcons checks.
     */
    public void setData(CartGoods bean) {
        try {
            List<String> label = new ArrayList<>();
            if (null != bean.getGoodsLabels()) {
                for (GoodsLabelsBean goodsLabelsBean : bean.getGoodsLabels()) {
                    label.add("" + goodsLabelsBean.getType());
                }
            }
            GoodsZkBean data = bean.getLadanInfo();
            if (null != data) {
                // The discount is shown times 100, e.g. 0.5 is formatted from 50.0; zero or less
                // falls through to the label icons.
                if (data.discount > 0.0) {
                    zkText.setText(CommonUtils.formatNumber(data.discount * 100));

                    // hides the label icons a reused row may still show
                    updateLabelIcons(new ArrayList<String>());
                    // Must come after updateLabelIcons, because that call hides this box first.
                    zkLayout.setVisibility(VISIBLE);
                    return;
                }
            }
            updateLabelIcons(label);
        } catch (Exception e) {
        }
    }

    public void setData(Goods bean) {
        try {
            // The goods' own label strings are used; a null list reaches updateLabelIcons only
            // when no discount applies, throws there after every icon is already hidden, and the
            // catch leaves the badge blank.
            List<String> label = bean.getLabel();
            GoodsZkBean data = bean.getLadanInfo();
            if (null != data) {
                if (data.discount > 0.0) {
                    zkText.setText(CommonUtils.formatNumber(data.discount * 100));

                    // hides the label icons a reused row may still show
                    updateLabelIcons(new ArrayList<String>());
                    zkLayout.setVisibility(VISIBLE);
                    return;
                }
            }
            updateLabelIcons(label);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the box and every icon, then shows only the first match in the order 34, 39, 35, 100,
     * so a goods with both 39 and 35 shows jiangliImg alone.
     */
    public final void updateLabelIcons(List<String> label) {
        zkLayout.setVisibility(GONE);
        baopinImg.setVisibility(GONE);
        jiangliImg.setVisibility(GONE);
        jingpinImg.setVisibility(GONE);
        labelImg.setVisibility(GONE);
        if (label.contains("34")) {
            baopinImg.setVisibility(VISIBLE);
            return;
        }
        if (label.contains("39")) {
            //商品奖励
            jiangliImg.setVisibility(VISIBLE);
            return;
        }
        if (label.contains("35")) {
            //拉单精品
            jingpinImg.setVisibility(VISIBLE);
            return;
        }
        // This icon is loaded from a remote image with disk caching turned off, so it is not kept
        // on disk between loads.
        if (label.contains("100")) {
            labelImg.setVisibility(VISIBLE);
            Glide.with(MyApp.instance)
                    .load("https://img.shop.example/lable.png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(labelImg);
            return;
        }
    }


    /**
     * Filled by iniView; setData and updateLabelIcons need all of them set.
     */
    public RelativeLayout zkLayout;
    public TextView zkText;
    public ImageView baopinImg;
    public ImageView jiangliImg;
    public ImageView jingpinImg;
    public ImageView labelImg;

    @Override
    public final void iniView() {
        super.iniView();
        zkLayout = findViewById(R.id.left_goods_zk);
        zkText = findViewById(R.id.view_zk_txt);
        baopinImg = findViewById(R.id.left_goods_baopin);
        jiangliImg = findViewById(R.id.left_goods_jiangli);
        jingpinImg = findViewById(R.id.left_goods_jingpin);
        labelImg = findViewById(R.id.left_goods_lable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_zk;
    }
}
