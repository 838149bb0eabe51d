/*
 * Shows a horizontal strip of coupons that stays hidden until the server returns at least one.
 * getCoupenList fetches the list and applyCoupons hands it to setData, which either hides the view
 * on an empty result or shows it and swaps in the adapter's new data. The claim button and item
 * taps go to separate listener classes that receive this view. The nested ZoneCouponRequestBack
 * reloads the list after a successful claim. iniCreate must run before iniView, because the
 * adapter it builds is attached there.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import app.adapter.CommonItemAdapter;
import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物领卷
 */
public class ZoneCouponView extends BaseXViewGroup {

    /**
     * At first this is the same list the adapter was built with. setData replaces it with each
     * non-empty result.
     */
    public List coupons;
    public RecyclerView recyclerView;

    public ImageView claimButton; // 领取按钮

    public CommonItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_coupon;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        coupons = new ArrayList();
        adapter = new CommonItemAdapter(R.layout.re_zone_coupon, 15, coupons);

    }

    public ZoneCouponView(@NonNull Context context) {
        super(context);
    }

    public ZoneCouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneCouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        claimButton = findViewById(R.id.zone_coup_lq);
        recyclerView = findViewById(R.id.zone_coup_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The strip is hidden from the start. Only setData with a non-empty list makes it visible.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The click listener gets this view and the value 0.
        claimButton.setOnClickListener(new ZoneReceiveClickListener(this, 0));
        adapter.setOnItemClickListener(new ZoneCouponItemClickListener(this));
    }

    /**
     * This static entry lets callbacks push results into the private setData. The raw list is
     * passed unchecked, so it must hold CouponItem elements.
     */
    public static void applyCoupons(ZoneCouponView view, List list) {
        view.setData(list);
    }

    private void setData(List<CouponItem> xData) {
        // A null or empty result hides the whole strip but leaves the adapter's old rows in place.
        if (ListUtils.isEmpty(xData)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        coupons = xData;
        // The adapter's data is replaced wholesale rather than appended, so each fetch shows
        // exactly the latest server list.
        adapter.setNewData(xData);
    }

    public void getCoupenList() {

        CommonApi.buildProCoupenList().submit(new RequestBack<ResponseData<List<CouponItem>>>() {
            @Override
            public void onStart() {

            }

            // A failure is ignored: the strip keeps its current visibility and data.
            @Override
            public void onFailed(ERR err) {

            }

            @Override
            public void onSuccess(ResponseData<List<CouponItem>> data) {
                // Only code 200 updates the strip. Any other code leaves it unchanged, with no
                // toast.
                if (data.getCode() == 200) {
                    applyCoupons(ZoneCouponView.this, data.getContent());

                }
            }


        });
    }


    /**
     * Answer to a coupon claim: on code 200 the strip is reloaded so claimed coupons show as such;
     * otherwise the server message is shown.
     */
    public static final class ZoneCouponRequestBack extends RequestBack<ResponseData<String>> {
        /**
         * Provides both the list to reload after a successful claim and the Context for the
         * toasts.
         */
        public final ZoneCouponView couponView;

        public ZoneCouponRequestBack(ZoneCouponView couponView) {
            this.couponView = couponView;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailed(ERR err) {
            CmToast.showLong(couponView.getContext(), "领取失败,请检查网络是否通畅");
        }

        @Override
        public void onSuccess(ResponseData<String> data) {
            if (data.getCode() == 200) {
                couponView.getCoupenList();
                CmToast.showLong(couponView.getContext(), "领取成功");
            } else {
                CmToast.showLong(couponView.getContext(), data.getMessage());
            }
        }
    }
}
