/*
 * Handles the course-detail callback for StudyPayActivity: code 101 stores the StudyPayBean in the
 * DateTimeSelectListener singleton and places the shared player view in the activity's play
 * layout. It shows the cover if there is one and starts playback from zero before calling
 * setupPlayer. Any other code is ignored.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.study_bean.StudyPayBean;
import com.daltaro.guoling.tools.ImageLoader;
import com.gardevan.live.view.replay.ExoVideoView;

public final class PayViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final StudyPayActivity activity;

    public PayViewChangeListener(StudyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... objs) {
        switch (code) {
            case 101:
                StudyPayBean bean = (StudyPayBean) objs[0];
                LogUtils.e(bean);
                // The bean must be stored before ensureVideoView and attachVideoView, since
                // attachVideoView does nothing without it and ensureVideoView loads the video from
                // it.
                DateTimeSelectListener.getInstance().payload = bean;
                DateTimeSelectListener.getInstance().ensureVideoView();
                DateTimeSelectListener.attachVideoView(this.activity.playLayout);
                // Without a cover, the cover view is left as it was.
                if (!TextUtils.isEmpty(bean.cover)){
                    DateTimeSelectListener player = DateTimeSelectListener.getInstance();
                    player.ensureVideoView();
                    ImageLoader.loadImageWithDefault(((ExoVideoView) player.holder).setFm(),bean.cover);
                    player = DateTimeSelectListener.getInstance();
                    player.ensureVideoView();
                    ((ExoVideoView) player.holder).setVisFM(true);
                }
                DateTimeSelectListener player = DateTimeSelectListener.getInstance();
                // ensureVideoView only creates the view when none exists, so the repeated calls
                // keep using the same player.
                player.ensureVideoView();
                ((ExoVideoView) player.holder).setStartTime(0);
                player = DateTimeSelectListener.getInstance();
                player.ensureVideoView();
                ((ExoVideoView) player.holder).play();
                this.activity.setupPlayer();
                break;
        }
    }
}
