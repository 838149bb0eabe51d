package com.daltaro.guoling.main.page_min.msg.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.NoticeData;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

import link.LinkClickMovementMethod;

/**
 * Paged list of notices with optional picture, HTML content, read dot and an ongoing or ended
 * status taken from the end time.
 */
public class NoticeFragment extends BaseListFragment {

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
        NoticeViewHolder viewHolder = (NoticeViewHolder)holder;

        NoticeData notice = (NoticeData) getData(position);
        viewHolder.data = notice;

        viewHolder.tvTime.setText(notice.getCreatTime());
        viewHolder.tvTitle.setText(notice.getTitle());

        // The image frame is hidden when there is no picture, so recycled rows do not show a stale
        // image.
        if(TextUtils.isEmpty(notice.getPicture())){
            viewHolder.flImg.setVisibility(View.GONE);
        }else{
            ImageLoader.loadImageWithPlaceholder(viewHolder.ivImg,notice.getPicture(), R.drawable.icon_img_default_1,R.drawable.icon_img_default_1);
            viewHolder.flImg.setVisibility(View.VISIBLE);
        }

        // Content is parsed as HTML, so tags in the text become styled spans or links instead of
        // showing as raw markup.
        Spanned spanned = Html.fromHtml(notice.getContent());
        viewHolder.tvContent.setText(spanned);
        // A new movement method is set on each bind so link clicks reach a callback tied to this
        // holder.
        viewHolder.tvContent.setMovementMethod(new LinkClickMovementMethod(new MultiTargetCallback(viewHolder, 4)));

        if(notice.getRead()==1){
            viewHolder.vPot.setVisibility(View.GONE);
        }else {
            viewHolder.vPot.setVisibility(View.VISIBLE);
        }

        // a missing or malformed end time hides both status labels
        try {
            // An end time in the past shows "ended"; one now or in the future shows "ongoing".
            // Parsing uses the holder's yyyy-MM-dd HH:mm:ss format in the default time zone.
            if(System.currentTimeMillis()>viewHolder.dateFormat.parse(notice.getEndTime()).getTime()){
                viewHolder.tvStatusEnd.setVisibility(View.VISIBLE);
                viewHolder.tvStatusGo.setVisibility(View.GONE);
            }else {
                viewHolder.tvStatusEnd.setVisibility(View.GONE);
                viewHolder.tvStatusGo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            viewHolder.tvStatusEnd.setVisibility(View.GONE);
            viewHolder.tvStatusGo.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_notice,parent,false);

        return new NoticeViewHolder(NoticeFragment.this,view);
    }

    @Override
    public void requestData(final int position) {
        CommonApi.buildNoticeApi(position).submit(new RequestBack<ResponseData<PageResult<NoticeData> >>() {

            @Override
            public void onSuccess(ResponseData<PageResult<NoticeData> > data) {
                if(data.getCode() == 200){
                    setRequestData(position,data.getContent().getData());
                }else if(data.getCode() == 200950){
                    // no notices: show the empty list
                    setRequestData(position,new ArrayList<NoticeData>());
                } else {
                    // Unlike the other lists, an unknown code also shows the server's message.
                    setRequestData(position,null);
                    CmToast.showLong(getContext(),data.getMessage());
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
