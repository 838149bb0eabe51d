package com.daltaro.guoling.main.page_min.msg.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.DemandData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * Paged list of demand messages; rows are bound from DemandData items and the dot marks unread
 * ones.
 */
public class DemandMsgFragment extends BaseListFragment {

    @Override
    public View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty,parent,false);
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public boolean canLoadmore() {
        return true;
    }

    @Override
    public void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        DemandViewHolder viewHolder = (DemandViewHolder)holder;

        // The cast holds only while requestData feeds this list DemandData items.
        DemandData demand = (DemandData) getData(position);
        viewHolder.data = demand;

        viewHolder.tvTime.setText(demand.getCreateTime());
        viewHolder.tvName.setText(demand.getName());
        // Only read == 1 hides the dot; any other value, not just 0, shows it.
        if(demand.getRead()==1){
            viewHolder.vPot.setVisibility(View.GONE);
        }else {
            viewHolder.vPot.setVisibility(View.VISIBLE);
        }

        viewHolder.tvPrice.setText(PriceFormatter.format(demand.getPrice()));
        viewHolder.tvCompany.setText(demand.getManufacturer());
        viewHolder.tvModel.setText(demand.getSpecification());
        // Concatenation with an empty string turns the numeric quantity into text, since an int
        // passed to setText would be taken as a resource id.
        viewHolder.tvNum.setText(""+demand.getQuantity());
        viewHolder.tvDate.setText(""+demand.getExpirationTime());

        // An empty or null reply still shows the app name followed by the colon.
        if(TextUtils.isEmpty(demand.getReply())){
            viewHolder.tvBtnScan.setText(viewHolder.fragment.getString(R.string.app_name)+"："+"");
        }else {
            viewHolder.tvBtnScan.setText(viewHolder.fragment.getString(R.string.app_name)+"："+demand.getReply());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_demand,parent,false);

        return new DemandViewHolder(DemandMsgFragment.this,view);
    }

    @Override
    public void requestData(final int position) {
        // The same position is passed back to setRequestData so the result lands on the page that
        // asked for it.
        CommonApi.buildMsgDemandApi(position).submit(new RequestBack<ResponseData<PageResult<DemandData> >>() {

            @Override
            public void onSuccess(ResponseData<PageResult<DemandData> > data) {
                if(data.getCode() == 200){
                    setRequestData(position,data.getContent().getData());
                }else if(data.getCode() == 200949){
                    // no demand messages: show the empty list
                    setRequestData(position,new ArrayList<DemandData>());
                } else {
                    // Any other code is handed over as null, the same as a network failure, with
                    // no message shown.
                    setRequestData(position,null);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // Null tells the base list that this page failed to load.
                setRequestData(position,null);
                CmToast.showLong(getContext(),"数据加载失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // refresh read markers after returning from a detail page
        notifyDataSetChanged();
    }

}
