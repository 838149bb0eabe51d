/*
 * Lists the user's boutique points records under a header titled for boutique points. The flow
 * matches the balance list. onCreateTopView builds the header and keeps its amount view in
 * pointsView. requestData asks CommonApi for one page and hands it to a callback tagged with that
 * page. onBindRvViewHolder renders each Means.LogItem into a MeansLogHolder row, using the same
 * title, order-number and sign rules.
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
import com.daltaro.guoling.bean.common.Means;
import com.lornelio.xbase.ui.old.BaseListFragment;

public class BoutiqueFragment extends BaseListFragment
{
  /**
   * Header amount view, assigned in onCreateTopView.
   */
  public TextView pointsView;
  
  public final View createRefreshEmptyView(ViewGroup group)
  {
    // Unlike the balance list, the empty view here also gets a "no records yet" hint.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, group, false);
    ((TextView)view.findViewById(R.id.tv_hint)).setText("暂无相关记录~");
    return view;
  }
  
  public final void onBindRvViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    MeansLogHolder holder = (MeansLogHolder)viewHolder;
    Means.LogItem item = (Means.LogItem)getData(position);
    

    // A missing remark shows the generic "Other" title.
    if (!TextUtils.isEmpty(item.getRemark()))
    {
      holder.titleView.setText(item.getRemark());
    }
    else
    {
      holder.titleView.setText("其他");
    }
    
    // Order numbers under two characters count as absent.
    if (!TextUtils.isEmpty(item.getOrderNumber()) && item.getOrderNumber().length() >= 2)
    {
      holder.infoView.setText("订单编号：" + item.getOrderNumber());
    }
    else
    {
      holder.infoView.setText("订单编号：无");
    }
    
    // A type above zero is shown as a red deduction and anything else as a green addition; type 1
    // with value 30 shows "- 30".
    if (item.getType() > 0)
    {
      holder.priceView.setText("- " + item.getNumericalValue());
      holder.priceView.setTextColor(Color.parseColor("#fd333c"));
    }
    else
    {
      holder.priceView.setTextColor(Color.parseColor("#1db807"));
      holder.priceView.setText("+ " + item.getNumericalValue());
    }
    
    holder.timeView.setText(item.getCreateTime());
  }
  
  public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup group, int viewType)
  {
    // Reuses the recharge row layout, and caches the four text views on the holder so binding
    // skips lookups.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, group, false);
    MeansLogHolder holder = new MeansLogHolder(view);
    holder.titleView = ((TextView)view.findViewById(R.id.tv_title));
    holder.infoView = ((TextView)view.findViewById(R.id.tv_info));
    holder.priceView = ((TextView)view.findViewById(R.id.tv_price));
    holder.timeView = ((TextView)view.findViewById(R.id.tv_time));
    return holder;
  }
  
  public final View onCreateTopView(ViewGroup group)
  {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, group, false);
    this.pointsView = ((TextView)view.findViewById(R.id.tv_num));
    ImageView imageView = (ImageView)view.findViewById(R.id.iv_img);
    TextView textView = (TextView)view.findViewById(R.id.tv_title);
    imageView.setImageResource(R.drawable.icon_means_top_img_4);
    textView.setText("精品积分");
    // Hides the unit label because points have no currency unit.
    view.findViewById(R.id.tv_unit).setVisibility(View.GONE);
    return view;
  }
  
  public final void requestData(int page)
  {
    // Passing the page lets the callback apply the response to the page that was asked for.
    CommonApi.buildBoutiqueMeansApi(page).submit(new BoutiqueFragment$1(this, page));
  }
  
  public final boolean canLoadmore()
  {
    return true;
  }
  
  public final boolean canRefresh()
  {
    return true;
  }
}
