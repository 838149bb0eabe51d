/*
 * Top bar of the home page with a tip image, a sign-in icon and a message icon that carries a
 * badge. iniView finds the icons and attaches a MsgBadgeController to the message icon.
 * initListener routes message and sign-in taps to HomeTopClickListener with kinds 0 and 1. The
 * setData overloads show or hide the tip image, and the badge controller is unregistered from
 * MyEvent on detach.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.tools.ImageLoader;

public class HomeTopView extends BaseXViewGroup {

    public ImageView tipIcon;
    public ImageView signIcon;
    public ImageView msgIcon;
    public MsgBadgeController msgBadge;

    @Override
    public final void iniView() {
        super.iniView();
        tipIcon = findViewById(R.id.btn_tig);
        signIcon = findViewById(R.id.btn_qd);
        msgIcon = findViewById(R.id.btn_msg);

        msgBadge = new MsgBadgeController(getContext(), msgIcon);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a detach that happens before iniView has created the controller.
        if (msgBadge != null) MyEvent.unregister(msgBadge);
    }

    public void setData(String img) {
        try{
            // Any exception while showing the image hides the tip icon instead of propagating.
            if (TextUtils.isEmpty(img))
            {
                tipIcon.setVisibility(GONE);
            }
            else {
                tipIcon.setVisibility(VISIBLE);
                ImageLoader.loadOrClearImage(tipIcon, img);
            }
        }
        catch (Exception e)
        {
            tipIcon.setVisibility(GONE);
        }

    }


    public void setData(HomeBanner h) {
        try{
            // A null banner or one without an image hides the icon. This overload also sets a tap
            // action, while the String overload leaves any listener from an earlier banner call in
            // place.
            if (h==null || TextUtils.isEmpty(h.img))
            {
                tipIcon.setVisibility(GONE);
            }
            else {
                tipIcon.setVisibility(VISIBLE);
                ImageLoader.loadOrClearImage(tipIcon, h.img);
                tipIcon.setOnClickListener(new ActionClickListener(this,3,h));
            }
        }
        catch (Exception e)
        {
            // A failure after the listener was attached still hides the icon, so no tap can reach
            // it.
            tipIcon.setVisibility(GONE);
        }

    }

    public void setQdImage(String url)
    {
        // Loads the sign-in icon from url, passing the bundled icon_home_top_qd drawable as the
        // resource argument.
        ImageLoader.loadImageOrResource(signIcon, url, R.drawable.icon_home_top_qd);
    }

    @Override
    public final void initListener() {
        super.initListener();
        msgIcon.setOnClickListener(new HomeTopClickListener(this, 0));
        // Kind 1 has no case of its own in HomeTopClickListener, so it takes the default branch,
        // the web page.
        signIcon.setOnClickListener(new HomeTopClickListener(this, 1));
    }

    public HomeTopView(Context context) {
        super(context);
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_top;
    }


}
