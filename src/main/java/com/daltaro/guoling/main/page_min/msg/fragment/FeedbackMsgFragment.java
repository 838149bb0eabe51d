package com.daltaro.guoling.main.page_min.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.FeedbackBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * Paged list of feedback messages, with a title chosen by feedback type and a dot for unread
 * items.
 */
public class FeedbackMsgFragment extends BaseListFragment {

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
        FeedbackViewHolder viewHolder = (FeedbackViewHolder)holder;

        FeedbackBean feedback = (FeedbackBean) getData(position);
        viewHolder.data = feedback;

        int type = feedback.getType();

        // Only types 0 to 6 have a title; any other type sets nothing, so a recycled row keeps the
        // previous item's title.
        if (type == 0) {
            viewHolder.tvTitle.setText("商品相关");
        } else if (type == 1) {
            viewHolder.tvTitle.setText("物流状况");
        } else if (type == 2) {
            viewHolder.tvTitle.setText("客户服务");
        } else if (type == 3) {
            viewHolder.tvTitle.setText("优惠活动");
        } else if (type == 4) {
            viewHolder.tvTitle.setText("功能异常");
        } else if (type == 5) {
            viewHolder.tvTitle.setText("产品建议");
        } else if (type == 6) {
            viewHolder.tvTitle.setText("其他");
        }

        // Only read == 1 hides the dot; any other value shows it.
        if(feedback.getRead()==1){
            viewHolder.vPot.setVisibility(View.GONE);
        }else {
            viewHolder.vPot.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTime.setText(feedback.getCreateTime());
        viewHolder.tvContent.setText(feedback.getContent());
        // Unlike the demand list, a null reply is concatenated as is and shows the text "null".
        viewHolder.tvBtnScan.setText(viewHolder.fragment.getString(R.string.app_name)+"："+feedback.getReply());
    }

    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_feedback,parent,false);

        return new FeedbackViewHolder(FeedbackMsgFragment.this,view);
    }

    @Override
    public void requestData(final int position) {
        // The position is echoed back to setRequestData so the result is attached to the requested
        // page.
        CommonApi.buildMsgFeedbackpi(position).submit(new RequestBack<ResponseData<PageResult<FeedbackBean> >>() {

            @Override
            public void onSuccess(ResponseData<PageResult<FeedbackBean> > data) {
                if(data.getCode() == 200){
                    setRequestData(position,data.getContent().getData());
                }else if(data.getCode() == 200928){
                    // no feedback messages: show the empty list
                    setRequestData(position,new ArrayList<FeedbackBean>());
                } else {
                    // Other codes are treated as a failed load, with no message shown.
                    setRequestData(position,null);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // Null marks the page as failed for the base list.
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
