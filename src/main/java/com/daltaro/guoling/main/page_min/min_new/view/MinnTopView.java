/*
 * Top section of the page: user name, business name and level texts, a four-column asset grid,
 * setImage and msgImage icons, and a fanli price. iniCreate builds the asset adapter over
 * INIData.getMinZc, iniView attaches it, and initListener gives four tappable views to
 * MinnTopClickListener. Callers push data in through setData for the user, setZcData for assets
 * and setFanli for the price. The fragment also takes the message icon through getMsgView for its
 * badge controller.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.AssetsItem;
import com.daltaro.guoling.bean.min_bean.INIData;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.PriceFormatter;

import java.util.List;

import minnadapter.MinnZcAdapter;

import app.mine.click.MinnTopClickListener;

/**
 * @class: MinnTopView.java
 * @describe: 我的-顶部视图
 */
public class MinnTopView extends BaseXViewGroup {

    /*
   Data
    */
    public List zcList;

    /*
    View
     */
    public TextView nameText, sfText, gsText, qhText, priceText;

    public RecyclerView zcRecycler;

    public ImageView setImage, msgImage;
    public MinnZcAdapter zcAdapter;
    public RelativeLayout flLayout;

    /*
    Logic
     */
    public MinnTopView(Context context) {
        super(context);
    }

    public MinnTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        zcList = INIData.getMinZc();

        zcAdapter = new MinnZcAdapter(R.layout.re_minn_zc_item, zcList);
    }

    public MinnZcAdapter getZcAdapter() {
        return zcAdapter;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.view_minn_top);
    }

    @Override
    public final void iniView() {
        super.iniView();
        qhText = (TextView) findViewById(R.id.minn_top_qh);
        sfText = (TextView) findViewById(R.id.minn_top_sf);
        gsText = (TextView) findViewById(R.id.minn_top_gs);
        nameText = (TextView) findViewById(R.id.minn_top_name);
        setImage = (ImageView) findViewById(R.id.minn_top_set);
        msgImage = (ImageView) findViewById(R.id.minn_top_msg);
        zcRecycler = (RecyclerView) findViewById(R.id.minn_zc_re);
        flLayout = (RelativeLayout) findViewById(R.id.minn_fl_lyout);
        priceText = (TextView) findViewById(R.id.minn_fl_price);
        zcRecycler.setAdapter(zcAdapter);
        zcRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        zcRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // The index tells MinnTopClickListener which view was tapped: 0 for setImage, 1 for
        // msgImage, 2 for qhText and 3 for flLayout.
        setImage.setOnClickListener(new MinnTopClickListener(this, 0));
        msgImage.setOnClickListener(new MinnTopClickListener(this, 1));
        qhText.setOnClickListener(new MinnTopClickListener(this, 2));
        flLayout.setOnClickListener(new MinnTopClickListener(this, 3));
    }

    /**
     * Matches each item by menuName. 积分, 余额 and 红包 get point, balance and hongbao passed through
     * trimTrailingZeros; 优惠券 gets coupon unchanged; any other name keeps its old value. A null
     * menuName throws, since a string switch dereferences its value.
     */
    public void setZcData(AssetsBean request) {
        for (int i = 0; i < zcList.size(); i++) {
            switch (((AssetsItem) zcList.get(i)).menuName) {
                case "积分":
                    ((AssetsItem) zcList.get(i)).value = CommonUtils.trimTrailingZeros(request.point);
                    break;
                case "余额":
                    ((AssetsItem) zcList.get(i)).value = CommonUtils.trimTrailingZeros(request.balance);
                    break;
                case "红包":
                    ((AssetsItem) zcList.get(i)).value = CommonUtils.trimTrailingZeros(request.hongbao);
                    break;
                case "优惠券":
                    ((AssetsItem) zcList.get(i)).value = request.coupon;
                    break;
            }
        }
        // The same list is passed back so the adapter redraws with the updated values.
        zcAdapter.setNewData(zcList);
    }

    public void setData(XUserBean userBean) {
        // When the bean or its user_info is missing, nothing changes and the previous texts stay.
        if (null == userBean || userBean.user_info == null) {
            return;
        }
        nameText.setText(userBean.user_info.username);
        gsText.setText(userBean.user_info.business_name);
        String name = UserStore.getUserLevelName(userBean.user_info.type);
        sfText.setText(name);
        // The level text is hidden when getUserLevelName returns null or an empty string.
        sfText.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
    }

    public void setFanli(String price) {
        priceText.setText(PriceFormatter.formatPrice(price));
    }

    public ImageView getMsgView() {
        return msgImage;
    }
}
