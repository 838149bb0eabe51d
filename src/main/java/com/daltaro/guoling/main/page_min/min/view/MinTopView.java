/*
 * Builds the header block of a profile page. It holds the name and identity labels, level text and
 * icon, a VIP entry, message, switch and settings buttons, and a five-column order grid fed by
 * INIData.getMinTop. iniCreate builds the order adapter, iniView finds the views, styles the VIP
 * and identity labels and attaches the adapter, and initListener wires the click handlers, so the
 * three must run in that order. setData later fills the name and identity label from a user
 * object.
 */
package com.daltaro.guoling.main.page_min.min.view;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.INIData;
import com.daltaro.guoling.bean.min_bean.MinTopBean;
import com.daltaro.guoling.bean.user_bean.UserInfoBean;
import com.daltaro.guoling.bean.user_bean.XUserBean;

import java.util.List;

import minadapter.OrderAdapter;

import minpage.TopMenuClickListener;
import minpage.VipClickListener;

public class MinTopView extends BaseXViewGroup {
    public LinearLayout orderAll; //全部订单
    public TextView levelView; //等级
    public ImageView levelIcon; //等级图标
    public TextView vipView; //vip

    public TextView nameView; //名称
    public TextView sfView; //身份
    public TextView qhView; //切换企业
    public ImageView msgView; //消息中心
    public ImageView setView; //设置按钮

    //滑动
    public RecyclerView orderRecycler;
    /**
     * Built in iniCreate and attached to orderRecycler in iniView.
     */
    public OrderAdapter orderAdapter;


    public MinTopView(Context context) {
        super(context);
    }

    public MinTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_top;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<MinTopBean> list = INIData.getMinTop(context);
        orderAdapter = new OrderAdapter(R.layout.re_min_top_item, list);
    }

    @Override
    public final void iniView() {
        super.iniView();
        orderAll = findViewById(R.id.min_top_alldd);
        levelView = findViewById(R.id.min_top_level);
        levelIcon = findViewById(R.id.min_top_level_icon);
        vipView = findViewById(R.id.min_top_vipqy);
        // The two colour strings are handed to MergedHelpers.s as they are.
        vipView.setBackground(MergedHelpers.s(
                "#FFF6E4", "#C8A97F"
        ));
        nameView = findViewById(R.id.min_top_name);
        sfView = findViewById(R.id.min_top_sf);
        sfView.setBackground(MergedHelpers.r(
                "#38497C", "#A7B0CC"
        ));
        qhView = findViewById(R.id.min_top_qh);
        msgView = findViewById(R.id.min_top_msg);
        setView = findViewById(R.id.min_top_set);

        orderRecycler = findViewById(R.id.min_top_re);
        orderRecycler.setAdapter(orderAdapter);
        // Five columns, so five order entries fit on one row.
        orderRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is off, so the grid's scroll gestures are not passed on to a scrolling
        // parent.
        orderRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each TopMenuClickListener gets this view and a flag that tells the three buttons apart:
        // 0 for messages, 1 for switching company, 2 for settings.
        msgView.setOnClickListener(new TopMenuClickListener(this, 0));
        qhView.setOnClickListener(new TopMenuClickListener(this, 1));
        setView.setOnClickListener(new TopMenuClickListener(this, 2));
        // The VIP entry uses its own listener type and takes no flag.
        vipView.setOnClickListener(new VipClickListener(this));
    }

    //设置数据
    public void setData(XUserBean user) {
        // Fills only the name and identity label. A null user or a null user_info returns early
        // and leaves every view as it was.
        if (user == null) return;
        UserInfoBean info = user.user_info;
        if (info == null) return;
        nameView.setText(info.username);
        // Maps the numeric type to a label: 1 pharmacy (药店), 2 clinic (诊所), 3 chain company, 4
        // commercial company. Any other value, such as 0 or 5, shows 未知 (unknown); default being
        // listed first changes nothing, since cases match by value.
        switch (user.user_info.type) {
            default:
                sfView.setText("未知");
                break;
            case 1:
                sfView.setText("药店");
                break;
            case 2:
                sfView.setText("诊所");
                break;
            case 3:
                sfView.setText("连锁公司");
                break;
            case 4:
                sfView.setText("商业公司");
                break;
        }
    }

    public ImageView getMsgView() {
        return msgView;
    }

    public OrderAdapter getOrderAdapter() {
        return orderAdapter;
    }

    public LinearLayout getOrderAll() {
        return orderAll;
    }
}
