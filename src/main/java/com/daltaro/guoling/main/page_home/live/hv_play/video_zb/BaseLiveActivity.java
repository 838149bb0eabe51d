/*
 * Base for live-room screens, whose subclasses supply the ids of the player container and the
 * red-rain view. On creation, initLivePlayer moves the shared player from the VideoOverlayManager
 * singleton into this screen, starts the FLV stream and starts IM. IM callbacks then follow a
 * chain: init success (3) logs in, login success (9) joins the group, and join success (7) fetches
 * members. Chat, purchase and grab messages feed the danmaku view and a 100-entry chat log kept on
 * the manager. Red packets open a popup, or are queued while one is showing. Red rain messages
 * start a countdown corrected by a local clock offset, and the rain's result (101) opens a result
 * popup when the count is positive.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_zb;

import animation.ClickDispatcher;
import animation.VideoOverlayManager;

import app.map.Callback;
import app.util2.AppUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.live_bean.XMsgBean;
import com.daltaro.guoling.main.page_home.live.hv_play.pop.PlayRedPop;
import com.daltaro.guoling.main.page_home.live.hv_play.pop.ZbRedPop;
import com.daltaro.guoling.manage.UserStore;
import com.gardevan.live.IMXClass;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.MsgData;
import com.gardevan.live.bean.MsgInfo;
import com.gardevan.live.bean.QgData;
import com.gardevan.live.bean.QgInfo;
import com.gardevan.live.bean.RedData;
import com.gardevan.live.bean.RedYuData;
import com.gardevan.live.tools.OnIMListener;
import com.gardevan.live.tools.OnLiveListener;
import com.gardevan.live.tools.OnRedListener;
import com.gardevan.live.view.liveplay.LiveDanmakView;
import com.gardevan.live.view.red_rain.PlayRedyuView;

import file.ListUtils;

import java.util.ArrayList;

import log.ToastUtils;

public abstract class BaseLiveActivity extends BaseXActivity implements OnLiveListener.OnLiveViewChangeListener, OnAppListener.OnViewChangeListener, OnIMListener.OnIMStateListener, OnRedListener.OnRedMsgListener
{
    /**
     * Sends a group message with businessID "TUIBarrage" to the current room's im_group. The
     * sender's name and id come from the logged-in user, and the avatar URL is empty. It needs
     * UserStore.getUser() and videoInfo to be set.
     */
    public static void sendBarrage(String message)
    {

        IMMsgBean bean = new IMMsgBean<>();
        MsgData data = new MsgData() ;
        MsgInfo info = new MsgInfo();
        data.message = message ;
        info.nickName = UserStore.getUser().contact_info.username ;
        info.userID = UserStore.getUser().contact_info.id+"" ;
        info.avatarUrl = "" ;
        data.extInfo = info ;
        bean.data = data ;
        bean.businessID = "TUIBarrage" ;
        IMXClass.getInstance().sendGroupMsg(VideoOverlayManager.getInstance().videoInfo.im_group,bean) ;
    }



    /**
     * Returning 0 makes initLivePlayer tear everything down and leave the screen instead of
     * playing.
     */
    public abstract int getLiveContainerId();

    public abstract int getRedRainViewId();

    public FrameLayout liveContainer;
    public PlayRedyuView redRainView;



    public int timeOffset;// 本地时间与红包雨消息时间的偏差（秒）
    public ZbRedPop zbRedPop; // 红包弹窗
    public ArrayList pendingRedPackets;// 弹窗显示期间收到的红包

    public boolean imRetried; // 标记是否已重试IM登录
    /**
     * The last red rain message received. It is kept so the countdown can be recomputed when the
     * app returns to the foreground.
     */
    public RedYuData redYuData;

    @Override
    public final boolean isOrientation(){return false;}
    public static final int INITIAL_PAGE = 0;
    /**
     * Does nothing when the manager has no videoInfo. Otherwise the view lookups and listener
     * registration run only once, and the player is re-parented on every call.
     */
    public final void initLivePlayer()
    {
        if(VideoOverlayManager.getInstance().videoInfo !=null)
        {
            // A container id of 0 tears down the float view and player and leaves the screen;
            // execution stops here after onBackPressed.
            if(getLiveContainerId() == 0)
            {
                LogUtils.e("销毁数据") ;
                VideoOverlayManager.getInstance().removeFloatView();
                VideoOverlayManager.getInstance().release();
                if(redRainView != null)
                    redRainView.getRedView().quit2();
                this.onBackPressed();
                // Returning right after onBackPressed keeps the setup below from touching the
                // released player.
                return;
            }
            if(liveContainer ==null)
                liveContainer = findViewById(getLiveContainerId());
            if(redRainView == null)
            {
                redRainView = findViewById(getRedRainViewId());
                redRainView.setOnRedMsgListener(this);
            }


            // The container is emptied first so that it ends up holding only the player view.
            liveContainer.removeAllViews();

            // 将播放器视图从原来的父布局中移除
            VideoOverlayManager.getInstance().init();
            View videoView = VideoOverlayManager.getInstance().videoView;
            if (videoView != null)
            {
                // A view can have only one parent, so the player is detached from its previous
                // FrameLayout before addView. Only a FrameLayout parent is detached here.
                ViewParent parent = videoView.getParent();
                if (parent instanceof FrameLayout)
                {
                    ((FrameLayout) parent).removeView(videoView);
                }
            }

            VideoOverlayManager.getInstance().init() ;
            VideoOverlayManager.getInstance().videoView.setOnLiveViewChangeListener(this);
            // The floating window is removed before the player is added to this screen's
            // container.
            VideoOverlayManager.getInstance().removeFloatView();
            VideoOverlayManager.getInstance().init();
            liveContainer.addView(VideoOverlayManager.getInstance().videoView);
            VideoOverlayManager.getInstance().init();
            // Playback starts on the play_flv URL once the view sits in this screen's container.
            VideoOverlayManager.getInstance().videoView.start(VideoOverlayManager.getInstance().videoInfo.url.play_flv);
            // This screen is registered as the IM state listener, so the init, login and join
            // results arrive in onIMCallback.
            IMXClass.getInstance().createIM(this, VideoOverlayManager.getInstance().videoInfo.im_appid);
            IMXClass.getInstance().OnIMStateListener(this) ;
            VideoOverlayManager.getInstance().init();
            VideoOverlayManager.getInstance().videoView.getDanmkView().setUpateRate(this);
        }
    }

    // 记录聊天消息，最多保留100条
    public void addChatMessage(XMsgBean msg)
    {
        VideoOverlayManager manager = VideoOverlayManager.getInstance();
        if (ListUtils.isEmpty(manager.pendingList))
        {
            manager.pendingList = new ArrayList<>();
        }
        manager.pendingList.add(msg);
        if (manager.pendingList.size() > 100)
        {
            manager.pendingList.remove(0);
        }
    }


    @Override
    public void initCreate(Bundle savedInstanceState)
    {
        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
        // The player is wired up before super.initCreate runs.
        initLivePlayer();
        super.initCreate(savedInstanceState);
    }

    @Override
    public final void isRunInBackground(boolean isRunInBack)
    {
        super.isRunInBackground(isRunInBack);
        if(isRunInBack)
        {
            // Going to the background stops the rain view at once. Coming back restarts the rain
            // from the saved message, with the remaining time recomputed, so the time spent away
            // is not added back.
            redRainView.getRedView().quit_imm();
        }
        else
        {
            startRedRain(redYuData) ;
        }
    }

    public final void startRedRain(RedYuData val)
    {
        if(val ==null)
            return;
        // While the app is in the background nothing starts, and the foreground branch of
        // isRunInBackground restarts the rain later.
        if(!this.getIsRunInBack())
        {
            // 倒计时秒数 = 红包雨时长 + (消息时间 - 当前时间) + 时间偏差
            int endTime = (int) (Long.parseLong(val.time) - (System.currentTimeMillis() / 1000));
            // Example: the message time is 1000, the offset is 10 (from the first message,
            // received at local time 1010) and the duration is 30. Resuming at local time 1030
            // gives endTime -30 and 30-30+10 = 10 seconds left. The rain starts only when at least
            // 3 seconds remain.
            if(val.redRain.time + endTime + timeOffset >2)
            {
                redRainView.getRedView().prepare();
                redRainView.getRedView().startRedTime(val.redRain.time + endTime + timeOffset);
            }
        }
    }

    @Override
    public void onCallback(int type, Object ... args)
    {
        switch (type)
        {
            // Type 114 schedules Callback code 7 half a second later, on a Handler bound to the
            // current thread's looper, but only while red packets are queued.
            case 114:
            {
                if (!ListUtils.isEmpty(pendingRedPackets) && pendingRedPackets.size() > 0)
                {
                    new Handler().postDelayed(new Callback(this,7),500);
                }
                break;
            }
        }
    }

    @Override
    public void onIMCallback(int TYPE, Object ... OBJ)
    {
        switch (TYPE)
        {
            // Own barrage: the nickname is replaced by "我" and the chat entry uses owner 1. Other
            // users' messages use 0 and live_admin uses 2.
            case   1://自己发送的弹幕
            {
                IMMsgBean msgBean = (IMMsgBean)OBJ[0] ;
                ((MsgData) msgBean.data).extInfo.nickName = "我";
                VideoOverlayManager.getInstance().init();
                VideoOverlayManager.getInstance().videoView.getDanmkView().addDamu(((MsgData) msgBean.data).message,true);
                XMsgBean msg = new XMsgBean();
                msg.type  = 0 ;
                msg.owner = 1 ;
                msg.name = "我";
                msg.msg = ((MsgData) msgBean.data).message;
                addChatMessage(msg) ;
                break;
            }
            case   3://初始化成功，自主登录
            {
                LogUtils.e("初始化连接成功");/*IM连接成功开始登录*/
                // Login uses the room's uid and im_sig, and success comes back as type 9.
                IMXClass.getInstance().addIMLogin(VideoOverlayManager.getInstance().videoInfo.uid+"",VideoOverlayManager.getInstance().videoInfo.im_sig);
                break;
            }
            case   5://账户在其他设备登录
            {
                // The popup cannot auto-hide, and its action goes to ClickDispatcher code 1.
                BaseXPopup popup = new XXPopup(this, "该账户在其他设备登录", new ClickDispatcher(this, 1));
                popup.setAutoHide(false);
                popup.show();
                break;
            }
            case   7://加入群组成功
            {
                LogUtils.e("加入群组成功");
                // Clearing the flag after a successful join gives a later init failure one more
                // retry.
                imRetried = false;
                ArrayList l = new ArrayList();
                l.add(VideoOverlayManager.getInstance().videoInfo.uid+"");
                IMXClass.getInstance().getGroupMenbear(VideoOverlayManager.getInstance().videoInfo.im_group,l);
                break;
            }
            case   9://登录IM成功
            {
                /*登录IM成功主动加入群组*/
                LogUtils.e("登录IM成功");
                IMXClass.getInstance().addIMJoinRoom(VideoOverlayManager.getInstance().videoInfo.im_group);
                break;
            }
            case  19://IM初始化失败，重试一次，再失败则提示
            {
                // The first failure retries with the same im_appid. A second failure before any
                // successful join shows a toast instead.
                if(!imRetried)
                {
                    imRetried = true;
                    IMXClass.getInstance().IMOrLoagin(VideoOverlayManager.getInstance().videoInfo.im_appid) ;
                    return;
                }
                ToastUtils.show("弹幕初始化失败,请重新发送");
                break;
            }
            case  22://群聊弹幕消息
            {
                IMMsgBean bean = (IMMsgBean)OBJ[0] ;
                VideoOverlayManager.getInstance().init();
                VideoOverlayManager.getInstance().videoView.getDanmkView().addDamu(((MsgData) bean.data).message,true);
                XMsgBean msg = new XMsgBean();
                // Only the exact sender id "live_admin" marks the message as the admin's (owner
                // 2); any other or empty id gives owner 0.
                if(!TextUtils.isEmpty(((MsgData) bean.data).extInfo.userID) && ((MsgData) bean.data).extInfo.userID.equals("live_admin"))
                {
                    msg.owner = 2 ;
                }
                else
                {
                    msg.owner = 0 ;
                }
                msg.type  = 0 ;
                MsgData data = (MsgData) bean.data;
                msg.name =  data.extInfo.nickName;
                msg.msg =  data.message;
                addChatMessage(msg) ;
                break;
            }
            case  23://红包消息，弹窗显示中则暂存
            {
                IMMsgBean redBean = (IMMsgBean)OBJ[0] ;
                // While a red-packet popup is open, new packets go to the queue, which is created
                // on first use. Otherwise a new popup gets the packet id and the room's id.
                if(zbRedPop != null && zbRedPop.isShowing())
                {
                    if(pendingRedPackets == null) pendingRedPackets = new ArrayList();
                    pendingRedPackets.add((RedData) redBean.data) ;
                }
                else
                {
                    AppUtils.hideActivitySoftInput(this);
                    zbRedPop = new ZbRedPop(this,2,new Object[]{((RedData) redBean.data).redPacket.live_packet_id, VideoOverlayManager.getInstance().videoInfo.id});
                    zbRedPop.show() ;
                }
                break;
            }
            case  33://用户购买提示
            {
                IMMsgBean buyBean = (IMMsgBean)OBJ[0] ;
                VideoOverlayManager.getInstance().init();
                LiveDanmakView danmkView = VideoOverlayManager.getInstance().videoView.getDanmkView();
                QgInfo grab = ((QgData) buyBean.data).grab;
                danmkView.addBuyHint(grab.u_name, grab.goods_name);
                XMsgBean msg = new XMsgBean();
                // The chat entry type is 0 for text, 1 for a purchase and 2 for a red-packet grab.
                msg.type  = 1 ;
                msg.owner = 0 ;
                QgInfo grabInfo = ((QgData) buyBean.data).grab;
                msg.name = grabInfo.u_name;
                msg.goods_name = grabInfo.goods_name;
                addChatMessage(msg) ;
                break;
            }
            case  34://抢到红包
            {
                IMMsgBean grabBean = (IMMsgBean)OBJ[0] ;
                VideoOverlayManager.getInstance().init();
                VideoOverlayManager.getInstance().videoView.getDanmkView().addRed(((QgData) grabBean.data).grab.u_name);
                XMsgBean msg = new XMsgBean();
                msg.type  = 2 ;
                msg.owner = 0 ;
                msg.name = ((QgData) grabBean.data).grab.u_name;
                addChatMessage(msg) ;
                break;
            }
            case  37://红包雨倒计时
            {
                // A red rain message that arrives while the rain view is showing is ignored and
                // does not replace redYuData.
                if(redRainView.getRedView().getIsShow())
                    return;
                AppUtils.hideActivitySoftInput(this);

                IMMsgBean<RedYuData> rainBean = (IMMsgBean)OBJ[0] ;
                redYuData = rainBean.data ;
                // The offset is local time minus message time, computed from the first message
                // (for example 1010 - 1000 = 10). If the real difference is exactly 0, it is
                // computed again on each message.
                if (timeOffset == 0)
                {
                    timeOffset = (int) (System.currentTimeMillis() / 1000- Long.parseLong(redYuData.time)) ;
                }
                startRedRain(redYuData) ;
                break;
            }
        }
    }

    @Override
    public final void onRedCallback(int type, Object ... args)
    {
        // args[0] must be an Integer. redYuData must already be set by a type 37 message, and the
        // result popup opens only when the stored count is above 0.
        if(type == 101)
        {
            redYuData.redRain.count = (Integer) args[0] ;
            if(redYuData.redRain.count > 0)
            {
                PlayRedPop redPop = new PlayRedPop(this,2,new Object[]{redYuData, VideoOverlayManager.getInstance().videoInfo.id});
                redPop.show() ;
            }
        }
    }
}
