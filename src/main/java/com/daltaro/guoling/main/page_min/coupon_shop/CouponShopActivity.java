/*
 * Shows the coupon-package activity screen, made of a banner loaded once in initData, a
 * CoushopListView reloaded on each resume, and a purchase button. The listeners share state
 * through the public fields: ShopViewChangeListener writes the selected CouponShopBean into
 * shopBean and restyles okButton, and ShopButtonClickListener reads shopBean to place the order.
 * shopBean starts as a new, empty CouponShopBean, and a click only submits once the bean's id is
 * nonzero. initView must assign the views before the listeners and the banner callback touch them.
 */
package com.daltaro.guoling.main.page_min.coupon_shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.coupon.CouponShopBean;
import com.daltaro.guoling.main.page_min.coupon_shop.view.CoushopListView;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.view.RatioLayout;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import file.ListUtils;

public class CouponShopActivity extends BaseXActivity {

    public RatioLayout ratioLayout;
    public ImageView imageView;
    public CoushopListView shopListView;
    public TextView okButton;
    /**
     * Replaced on each flag-100 callback from the list; the purchase click checks it for null and
     * a nonzero id.
     */
    public CouponShopBean shopBean;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_pack_xlist;
    }

    @Override
    public final void onResume() {
        super.onResume();
        shopListView.refreshLoading();
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("券包活动");
        // Starts non-null, so whether the first click submits depends only on this bean's id.
        shopBean = new CouponShopBean();
    }

    @Override
    public final void initView() {
        super.initView();
        ratioLayout = findViewById(R.id.coupons_list_img_lyout);
        imageView = findViewById(R.id.coupons_list_img);
        okButton = findViewById(R.id.coupons_list_ok);
        shopListView = findViewById(R.id.coupons_list_view);
    }

    @Override
    public final void initData() {
        super.initData();
        // Asks for one ad at the couponPackage position: page 1 with a page size of 1, so only the
        // first item is ever used.
        HashMap<String, Object> param = new HashMap<>();
        param.put("position", "couponPackage");
        param.put("pageNumber", 1);
        param.put("pageSize", 1);
        OKHttp.post(param, "https://shop.example//api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
                // The banner is shown only when the list has an item. An empty list, like an
                // error, hides the whole ratioLayout.
                if (!ListUtils.isEmpty(response.body().content.list)) {
                    HomeItem homeItem = response.body().content.list.get(0);
                    ImageLoader.loadImageWithDefault(imageView, homeItem.img);
                    ratioLayout.setVisibility(View.VISIBLE);
                } else {
                    ratioLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<HomeItem>>> response) {
                super.onError(response);
                // After the base error handling runs, the banner container is hidden so no empty
                // frame stays on screen.
                ratioLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The view-change listener sets shopBean and the button state that the click listener
        // below relies on.
        shopListView.setOnViewChangeListener(new ShopViewChangeListener(this));
        okButton.setOnClickListener(new ShopButtonClickListener(this));
    }

}
