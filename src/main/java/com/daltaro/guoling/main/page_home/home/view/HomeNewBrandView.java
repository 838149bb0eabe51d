/*
 * Builds a brand section: a backdrop image on a coloured card, a four-column grid of up to eight
 * brands, and two panels that each hold a cover image and up to two goods with prices. iniCreate
 * creates the brand list and the MultiItemAdapter, iniView binds the views and starts hidden, and
 * initListener wires the backdrop and grid clicks. setData fills everything from a HomeXBrandList.
 * Its first brand.list entry drives panel one with goods slots one and two, and its second entry
 * drives panel two with slots three and four; bindPrice formats each slot's prices.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.media.session.MergedHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter3.MultiItemAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXBrandList;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.badge.DisplayUtil;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeNewBrandView extends BaseXViewGroup {

    public LinearLayout actBg;
    public ImageView actImg;
    public LinearLayout lyout1, lyout2;
    public ImageView img1, img2;
    public RecyclerView recyclerView;
    /**
     * This holds the brands shown in the grid; after setData it points to this view's own copy of
     * the caller's list, or to a sublist of that copy.
     */
    public List brands;
    public MultiItemAdapter adapter;


    public HomeNewBrandView(Context context) {
        super(context);
    }

    public HomeNewBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_brand_new;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        brands = new ArrayList<>();
        adapter = new MultiItemAdapter(25, (ArrayList) brands);

    }

    @Override
    public final void iniView() {
        super.iniView();
        actImg = findViewById(R.id.actview_img);
        actBg = findViewById(R.id.actview_bg);
        LinearLayout moreLyout = findViewById(R.id.tv_btn_more);
        lyout1 = findViewById(R.id.view_hnb_lyout1);
        lyout2 = findViewById(R.id.view_hnb_lyout2);

        img1 = findViewById(R.id.view_hnbrand_leftimg1);
        img2 = findViewById(R.id.view_hnbrand_leftimg2);

        recyclerView = findViewById(R.id.view_hnbrand_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setNestedScrollingEnabled(false);
        // The view stays hidden until setData receives a non-empty brand list, because only that
        // branch sets it VISIBLE.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        actImg.setOnClickListener(new HomeSectionClickListener(this,5));
        adapter.setOnItemClickListener(new HomeNewBrandItemClickListener(this));
    }


    public void setData(HomeXBrandList brand) {
        // A null model hides the whole section, while each missing part below hides only its own
        // area.
        if(brand == null){
            setVisibility(GONE);
            return;
        }
        // Only a non-empty brand list makes the section visible. With an empty one the grid is
        // hidden but the section keeps its current visibility, so the panels alone never reveal
        // it.
        if (!ListUtils.isEmpty(brand.brand)) {
            // clear empties the old list, which is this view's own copy, before the field
            // is pointed at a new copy.
            brands.clear();
            setVisibility(VISIBLE);
            brands = new ArrayList<>(brand.brand);
            if (brands.size() > 8){
                // At most eight brands, two rows of four; subList is a view over the copied list.
                brands = brands.subList(0, 8);
            }
            adapter.setNewData(brands);
            recyclerView.setVisibility(VISIBLE);
        }else{
            recyclerView.setVisibility(GONE);
        }

        if (!ListUtils.isEmpty(brand.list)) {
            lyout1.setVisibility(VISIBLE);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = lyout1.getLayoutParams();
            // The panel height is 0.38 of the screen width less 40dp. On a 1080px screen with 40dp
            // at 120px, (1080-120)*0.38 = 364.8, which truncates to 364px.
            params.height = (int) ((dm.widthPixels - DisplayUtil.dp2px(getContext(), 40.0F)) * 0.38);
            lyout1.setLayoutParams(params);
            HomeXActTitle title = brand.list.get(0);
            ImageLoader.loadItemImage(img1, title.img);
            // The cover image passes the title and index 0 to HomeXActTitleClickListener; panel
            // two passes index 1.
            img1.setOnClickListener(new HomeXActTitleClickListener(this,title,0));
            // Slots fill in order: one good fills slot one only, and two or more fill slots one
            // and two while any further goods are ignored. A slot that gets no good from this call
            // is not touched and keeps whatever it showed before.
            if (!ListUtils.isEmpty(title.list)) {
                setLyout_one(title.list.get(0));
            }
            if (!ListUtils.isEmpty(title.list) && title.list.size() > 1){
                setLyout_two(title.list.get(1));
            }


        } else {
            lyout1.setVisibility(GONE);
        }
        // Panel two needs at least two titles, so with exactly one title only panel one shows.
        if (ListUtils.isEmpty(brand.list) || brand.list.size() <= 1) {
            lyout2.setVisibility(GONE);

        } else {
            lyout2.setVisibility(VISIBLE);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = lyout2.getLayoutParams();
            params.height = (int) ((dm.widthPixels - DisplayUtil.dp2px(getContext(), 40.0F)) * 0.38);
            lyout2.setLayoutParams(params);
            HomeXActTitle title = brand.list.get(1);
            ImageLoader.loadItemImage(img2, title.img);
            img2.setOnClickListener(new HomeXActTitleClickListener(this,title,1));
            if (!ListUtils.isEmpty(title.list)) {
                setLyout_three(title.list.get(0));
            }
            if (!ListUtils.isEmpty(title.list) && title.list.size() > 1){
                setLyout_fore(title.list.get(1));
            }

        }

        // The backdrop image and the card colour change only when a non-empty value is given; an
        // empty value keeps what an earlier call set.
        if(!TextUtils.isEmpty(brand.img_backdrop)){
            ImageLoader.loadBackdrop(actImg,brand.img_backdrop);
        }
        if(!TextUtils.isEmpty(brand.color_backdrop)){
            actBg.setBackground(MergedHelpers.w(getContext(), R.drawable.icon_radius_brand_10dp_but,brand.color_backdrop));
        }
    }
    /**
     * Each of the four slot binders looks up its own views by id. For a null good it makes the
     * slot INVISIBLE, which keeps its space in the row. Otherwise it loads the image, name and
     * prices and sets a HomeXGoodsClickListener with the slot index, from 0 to 3.
     */
    private void setLyout_one(HomeXGoods brand) {
        LinearLayout lyout = findViewById(R.id.view_hnbrand_lyout1);
        ImageView img = findViewById(R.id.view_hnbrand_img1);
        TextView name = findViewById(R.id.view_hnbrand_name1);
        TextView price = findViewById(R.id.view_hnbrand_price1);
        TextView price_y = findViewById(R.id.view_hnbrand_yprice1);
        if (brand == null) {
            lyout.setVisibility(INVISIBLE);
        } else {
            lyout.setVisibility(VISIBLE);
            ImageLoader.loadItemImage(img, brand.getImg());
            name.setText(brand.name);
            bindPrice(brand,price,price_y);
            lyout.setOnClickListener(new HomeXGoodsClickListener(this, brand, 0));
        }

    }

    private void setLyout_two(HomeXGoods brand) {
        LinearLayout lyout = findViewById(R.id.view_hnbrand_lyout2);
        ImageView img = findViewById(R.id.view_hnbrand_img2);
        TextView name = findViewById(R.id.view_hnbrand_name2);
        TextView price = findViewById(R.id.view_hnbrand_price2);
        TextView price_y = findViewById(R.id.view_hnbrand_yprice2);
        if (brand == null) {
            lyout.setVisibility(INVISIBLE);
        } else {
            lyout.setVisibility(VISIBLE);
            ImageLoader.loadItemImage(img, brand.getImg());
            name.setText(brand.name);
            bindPrice(brand,price,price_y);
            lyout.setOnClickListener(new HomeXGoodsClickListener(this, brand,1));
        }

    }

    private void setLyout_three(HomeXGoods brand) {
        LinearLayout lyout = findViewById(R.id.view_hnbrand_lyout3);
        ImageView img = findViewById(R.id.view_hnbrand_img3);
        TextView name = findViewById(R.id.view_hnbrand_name3);
        TextView price = findViewById(R.id.view_hnbrand_price3);
        TextView price_y = findViewById(R.id.view_hnbrand_yprice3);
        if (brand == null) {
            lyout.setVisibility(INVISIBLE);
        } else {
            lyout.setVisibility(VISIBLE);
            ImageLoader.loadItemImage(img, brand.getImg());
            name.setText(brand.name);
            bindPrice(brand,price,price_y);
            lyout.setOnClickListener(new HomeXGoodsClickListener(this, brand,2));
        }

    }

    private void setLyout_fore(HomeXGoods brand) {
        LinearLayout lyout = findViewById(R.id.view_hnbrand_lyout4);
        ImageView img = findViewById(R.id.view_hnbrand_img4);
        TextView name = findViewById(R.id.view_hnbrand_name4);
        TextView price = findViewById(R.id.view_hnbrand_price4);
        TextView price_y = findViewById(R.id.view_hnbrand_yprice4);
        if (brand == null) {
            lyout.setVisibility(INVISIBLE);
        } else {
            lyout.setVisibility(VISIBLE);
            ImageLoader.loadItemImage(img, brand.getImg());
            name.setText(brand.name);
            bindPrice(brand,price,price_y);
            lyout.setOnClickListener(new HomeXGoodsClickListener(this, brand,3));
        }
    }
    /**
     * Both prices start at 0 and are parsed in order. A missing or malformed value throws, the
     * exception is swallowed, and that value plus any not yet parsed stay 0. If price fails,
     * crossed_price is never parsed, so both stay 0.
     */
    public static void bindPrice(HomeXGoods goods,TextView priceText,TextView priceTextY){
        double yprice=0,price = 0;
        try{
            price = Double.parseDouble(goods.price);
            yprice = Double.parseDouble(goods.crossed_price);

        }catch(Exception e){

        }
        // When priceEnable is false, a fixed status text replaces the price and the crossed price
        // is hidden by the check below.
        if (goods.priceEnable) {
            priceText.setText(PriceFormatter.format(price));
        } else {
            priceText.setText("审核中");
        }
        // crossed-out original price only when it is above the current price
        if(goods.priceEnable&&price>0.009&&yprice>price){
            priceTextY.setText(PriceFormatter.format(yprice));
            priceTextY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceTextY.setVisibility(VISIBLE);
        }else{
            priceTextY.setVisibility(GONE);
        }
    }

}
