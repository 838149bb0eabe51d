/*
 * Screen for swapping points for coupons. It is made of a banner, a DuihListView of coupons, a
 * points label and a bottom button. initView finds the views, links the points label to the list,
 * starts the list load and sends a separate banner request for the "points" ad group. initListener
 * then needs listView and okButton to be assigned already. It wires coupon button clicks to
 * ExchangeItemClickListener, which reads listView back from this activity through its public
 * field.
 */
package com.daltaro.guoling.main.page_min.duihuan_coupon;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import animation.ClickDispatcher;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.HashMap;

public class DuihuanCouponActivity extends BaseXActivity {
    public static final int EXCHANGE_FLAG = 0;
    public HomeAcrossbannerView banner;
    public LinearLayout okButton;
    public TextView pointsText;
    public DuihListView listView;

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("积分兑换优惠券");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener gets the activity rather than the adapter so that it, and the
        // ExchangeClickListener it creates, can reach listView and the loading view.
        listView.getAdapter().setOnItemChildClickListener(new ExchangeItemClickListener(this));
        okButton.setOnClickListener(new ClickDispatcher(this, 21));
    }

    @Override
    public final void initView() {
        super.initView();
        banner = (HomeAcrossbannerView) findViewById(R.id.duihuan_banner_view);
        banner.setRound(5);
        listView = (DuihListView) findViewById(R.id.duihuan_list_view);
        pointsText = (TextView) findViewById(R.id.duihuan_jifen);
        okButton = (LinearLayout) findViewById(R.id.duihuan_ok);
        // Linked before refreshLoading so that the first response can already write the balance
        // into this label.
        listView.setTextView(pointsText);
        listView.refreshLoading();
        CommonApi.buildAdvApi("points").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
                if (data.getCode() == 200) {
                    try {
                        // Only the "pointsCoupon" entry of the returned map feeds the banner.
                        HomeUnit unit = data.getContent().get("pointsCoupon");
                        ArrayList list = new ArrayList<>();
                        int i = 0;
                        // Items are converted one by one, and the first failure stops the loop
                        // while keeping the earlier items. If unit is null, the exception lands
                        // here too and the banner gets an empty list.
                        try {
                            for (; i < unit.getItems().size(); i++) {
                                list.add((HomeBanner) JSONTools.modelAconvertoB((HomeItem) unit.getItems().get(i), HomeBanner.class));
                            }
                        } catch (Exception e) {}
                        // Any error outside the item loop, such as null content, skips binding and
                        // is only logged.
                        banner.bindBanners(list, 0.31d);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {}

            @Override
            public void onStart() {}
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_duihuan_coupon;
    }
}
