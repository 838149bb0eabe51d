/*
 * Handles the response to the live-detail request that VideoZbFragment sends for a chosen live id.
 * It always hides the loading view first. On code 200 with status 1 and a non-empty play_flv URL,
 * it stores the details on the VideoOverlayManager singleton and starts HorizontalPlayActivity.
 * Any other success case does nothing more.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import animation.VideoOverlayManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VideoDelBean;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class VideoZbPlayCallback extends RequestBack<ResponseData<VideoDelBean>> {

    final VideoZbFragment fragment;

    public VideoZbPlayCallback(VideoZbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        // On failure only a toast is shown. The list and the empty view are left unchanged.
        CmToast.showLong(fragment.getContext(), err.msg);
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<VideoDelBean> data) {
        fragment.hideLoadingView();
        if(data.getCode() == 200){
            VideoDelBean item = data.getContent();
            // Null content, or any status other than 1, skips playback without a message.
            if(item!=null&&item.status== 1){
                // item.url must be non-null here. An empty play_flv leaves the screen as it is.
                if(!TextUtils.isEmpty(item.url.play_flv)){
                    VideoOverlayManager manager = VideoOverlayManager.getInstance();
                    // videoInfo and loaded are both set on the shared instance before the activity
                    // starts.
                    manager.videoInfo = item;
                    manager.loaded = true;
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, HorizontalPlayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }else {
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }

    }
}
