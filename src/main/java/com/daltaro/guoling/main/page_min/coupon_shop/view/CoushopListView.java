/*
 * List view for the coupon shop that loads coupon packages from CommonApi and fills the list from
 * the first package's coupon_info. On the first successful load it also adds a CoushopListTopView
 * header carrying the package name and a CoushopListButView footer carrying its descriptions. It
 * then reports the package to its listener with code 100. The loading view is hidden on both
 * success and failure.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.view;

import adapter.MultiTypeAdapter;
import log.ToastUtils;

import android.content.Context;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.coupon.CouponShopBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.List;

public class CoushopListView extends BaseLitsViewGroup {

    public CoushopListView(Context context) {
        super(context);
    }

    public CoushopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoushopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void httpRequestData(int page) {
        CommonApi.couponPackageList().submit(new RequestBack<ResponseData<List<CouponShopBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<CouponShopBean>> response) {
                hideLoading();
                if (response.getCode() == 200) {
                    try {
                        // Only the first package is shown; an empty content list throws here and
                        // is logged by the catch below, leaving the list unchanged.
                        CouponShopBean bean = response.getContent().get(0);

                        CoushopListTopView listTopView = null;
                        CoushopListButView listButView = null;
                        // The header and footer are added only while the adapter has no header, so
                        // repeated refreshes do not stack them; on later loads both locals stay
                        // null and the existing title and messages are not updated.
                        if (getAdapter().getHeaderLayoutCount() == 0) {
                            listTopView = new CoushopListTopView(getContext());
                            listButView = new CoushopListButView(getContext());
                            getAdapter().addHeaderView(listTopView);
                            getAdapter().addFooterView(listButView);
                        }
                        if (listTopView != null) {
                            listTopView.setTitle(bean.name);
                        }
                        if (listButView != null) {
                            listButView.setMsg(bean.des);
                        }
                        simpleRequestData(bean.coupon_info, 0, 0);

                        getListener().onCallback(100, bean);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }

                } else {
                    // Any code other than 200 shows the server's message as a toast.
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }
        });
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_cou_shop_list, 23, new ArrayList());
    }

    @Override
    public boolean isRefresh() {
        return true;
    }
}
