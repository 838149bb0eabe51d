/*
 * Holds one shared video player view, floating window view and overlay color list for the app.
 * getInstance creates the instance and calls init once; release and removeFloatView free the
 * player and floating view, and init can be called again to rebuild whatever is null.
 */
package animation;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.live_bean.VideoDelBean;
import com.daltaro.guoling.main.page_home.live.hv_play.tool.FloatView;
import com.gardevan.live.IMXClass;
import com.gardevan.live.view.liveplay.LivePlayView;

import java.util.ArrayList;

public final class VideoOverlayManager {
    /**
     * Player view created from the application context, so it is not tied to one activity.
     */
    public LivePlayView videoView;
    /**
     * Floating window view; null after removeFloatView until init runs again.
     */
    public FloatView floatView;
    public int counter;
    /**
     * Cleared and set to null by release only when it has entries.
     */
    public ArrayList pendingList;
    public boolean loaded;
    /**
     * Fixed overlay colors, filled by init only when the list is empty.
     */
    public ArrayList colorList;
    public VideoDelBean videoInfo;
    public static VideoOverlayManager instance;

    /**
     * Double-checked locking: the null check is repeated inside the lock so two first callers do
     * not both create an instance; init runs only on creation.
     */
    public static VideoOverlayManager getInstance() {
        if (instance == null) {
            synchronized (VideoOverlayManager.class) {
                if (instance == null) {
                    instance = new VideoOverlayManager();
                    instance.init();
                }
            }
        }
        return instance;
    }
    /**
     * Frees the player and pending items and clears the IM state; the float view and color list
     * are kept.
     */
    public void release() {
        if (this.videoView != null) {
            this.videoView.clear();
            this.videoView = null;
        }

        if(!file.ListUtils.isEmpty(pendingList)){
            pendingList.clear();
            pendingList = null;
        }
        IMXClass.getInstance().IMClear();
    }

    /**
     * Empties the live frame, then removes the view from the window manager only while it is
     * attached, so a view already detached is not removed again.
     */
    public void removeFloatView() {
        if(floatView==null){
            return;
        }
        if(floatView.liveFrame!=null){
            floatView.liveFrame.removeAllViews();
        }
        if (floatView.windowManager != null) {
            if (floatView.isAttachedToWindow()) {
                floatView.windowManager.removeViewImmediate(floatView);
            }
        }
        floatView = null;
    }
    /**
     * Creates only the pieces that are null or empty, so calling it again after release or
     * removeFloatView rebuilds just what was freed.
     */
    public final void init() {
        if(floatView==null) {
            FloatView fv = new FloatView(MyApp.instance);

            // Touch offsets start at zero for a new floating view.
            fv.touchOffsetX = 0;
            fv.touchOffsetY = 0;
            this.floatView = fv;
        }
        if(this.videoView==null){
            LogUtils.e("mVideoView初始化");
            this.videoView = new LivePlayView(MyApp.instance);
        }
        if(file.ListUtils.isEmpty(this.colorList)){
            this.colorList = new ArrayList();
            this.colorList.add("#224b8f");
            this.colorList.add("#f47920");
            this.colorList.add("#1d953f");
            this.colorList.add("#f05b72");
            this.colorList.add("#6950a1");
            this.colorList.add("#9d9087");
            this.colorList.add("#aa2116");
        }
    }
}
