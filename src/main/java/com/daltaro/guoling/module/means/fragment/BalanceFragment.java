/*
 * Shows the user's balance in a header with a paged list of balance records below it, built on
 * BaseListFragment's list hooks. onCreateTopView builds the header and keeps its amount view in
 * balanceView, and initData later writes the stored balance into that view and into the balance
 * field, so initData relies on the header already existing. TopButtonListener reads the balance
 * field before it opens withdrawal. requestData fetches one page of records for pay types 2 and
 * -2, and onBindRvViewHolder renders each NewMeans item into a BalanceRecordHolder.
 */
package com.daltaro.guoling.module.means.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.NewMeans;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;

public class BalanceFragment extends BaseListFragment
{
  /**
   * -1 means no balance has been loaded yet; TopButtonListener only opens withdrawal when this is
   * above -1.
   */
  public double balance = -1.0D;
  /**
   * Header amount view, assigned in onCreateTopView and null until then.
   */
  public TextView balanceView;
  
  public final View createRefreshEmptyView(ViewGroup group)
  {
    return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, group, false);
  }
  
  public final void initData()
  {
    super.initData();
    // With no assets (or no balance in them yet) the balance stays -1 and the header is left blank.
    if (UserStore.getUser().assets != null && UserStore.getUser().assets.balance != null)
    {
      // Double.parseDouble throws NumberFormatException on a non-numeric string; "12.50" gives
      // 12.5.
      this.balance = Double.parseDouble(UserStore.getUser().assets.balance);
      this.balanceView.setText(PriceFormatter.format(UserStore.getUser().assets.balance));
    }
  }
  
  public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    BalanceRecordHolder holder = (BalanceRecordHolder)viewHolder;
    NewMeans item = (NewMeans)getData(position);
    
    // A null or empty remark falls back to the generic "Other" title.
    if (!TextUtils.isEmpty(item.getRemark()))
    {
      holder.titleView.setText(item.getRemark());
    }
    else
    {
      holder.titleView.setText("其他");
    }

    // Order numbers shorter than two characters, such as "0", are shown as "none" instead of the
    // raw value.
    if (!TextUtils.isEmpty(item.getOrderNumber()) && item.getOrderNumber().length() >= 2)
    {
      holder.infoView.setText("订单编号：" + item.getOrderNumber());
    }
    else
    {
      holder.infoView.setText("订单编号：无");
    }

    // A type above zero is an outgoing amount in red with a minus sign; zero or below, such as -2,
    // is shown in green with a plus.
    if (item.getType() > 0)
    {
      holder.priceView.setText("- " + item.getNumerical_value());
      holder.priceView.setTextColor(Color.parseColor("#fd333c"));
    }
    else
    {
      holder.priceView.setTextColor(Color.parseColor("#1db807"));
      holder.priceView.setText("+ " + item.getNumerical_value());
    }
    holder.timeView.setText(item.getCreate_time());
  }
  
  /**
   * Every row uses the same layout, so viewType is ignored; the four text views are looked up once
   * here and cached on the holder.
   */
  public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup group, int viewType)
  {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, group, false);
    BalanceRecordHolder holder = new BalanceRecordHolder(view);
    holder.titleView = ((TextView)view.findViewById(R.id.tv_title));
    holder.infoView = ((TextView)view.findViewById(R.id.tv_info));
    holder.priceView = ((TextView)view.findViewById(R.id.tv_price));
    holder.timeView = ((TextView)view.findViewById(R.id.tv_time));
    return holder;
  }
  
  public final View onCreateTopView(ViewGroup group)
  {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, group, false);
    this.balanceView = ((TextView)view.findViewById(R.id.tv_num));
    ImageView imageView = (ImageView)view.findViewById(R.id.iv_img);
    TextView titleView = (TextView)view.findViewById(R.id.tv_title);
    imageView.setImageResource(R.drawable.icon_means_top_img_1);
    titleView.setText("当前余额");
    
    TextView leftBtn = (TextView)view.findViewById(R.id.tv_btn_left);
    titleView = (TextView)view.findViewById(R.id.tv_btn_right);
    
    TextView rechargeBtn = (TextView)view.findViewById(R.id.tv_btn_cz);
    

    leftBtn.setText("余额提现");
    leftBtn.setVisibility(View.VISIBLE);
    // Index 0 makes TopButtonListener open withdrawal, and index 1 on the right button opens the
    // withdrawal record list.
    leftBtn.setOnClickListener(new TopButtonListener(this,0));
    
    // The recharge button stays hidden, though it still gets a ViewClickDispatcher with code 12.
    rechargeBtn.setVisibility(View.GONE);
    rechargeBtn.setOnClickListener(new ViewClickDispatcher(this, 12));
    
    titleView.setText("查看提现记录");
    titleView.setVisibility(View.VISIBLE);
    titleView.setOnClickListener(new TopButtonListener(this,1));
    return view;
  }
  
  public final void requestData(int page)
  {

    // The filter holds pay types 2 and -2, so a single list mixes records of both.
    ArrayList<Integer> updatePayTypeList = new ArrayList<>();
    updatePayTypeList.add(Integer.valueOf(2));
    updatePayTypeList.add(Integer.valueOf(-2));
    // The page goes into the callback so the response lands on the page that was requested.
    CommonApi.buildApiBut(page, updatePayTypeList).submit(new BalanceFragment$2(this, page));
  }
  
  /**
   * Both load-more and refresh are enabled for this list.
   */
  public final boolean canLoadmore()
  {
    return true;
  }
  
  public final boolean canRefresh()
  {
    return true;
  }
}
