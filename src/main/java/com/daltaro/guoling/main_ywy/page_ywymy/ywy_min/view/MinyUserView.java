/*
 * Profile card for the logged-in salesman: avatar, name, code, group text and a QR code icon. As
 * soon as its views are bound, it fills them from the user held in UserStore and reports that user
 * to its listener with code 100. setData can later overwrite the name and lishu text from a
 * ranking item, and the colour setters let a parent restyle the text.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import animation.AvatarClickListener;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.bean.ywy.BangItemBean;
import com.daltaro.guoling.bean.ywy.BangRankBean;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.manage.UserStore;

public class MinyUserView extends BaseXViewGroup {
    /**
     * Index of the URL that HeadListCallBack takes from its response list as the new avatar.
     */
    public static final int FIRST_INDEX = 0;

    public MinyUserView(Context context) {
        super(context);
    }

    public MinyUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView avatarView;
    public TextView nameView;
    public TextView codeView;
    public TextView lishuView;
    public ImageView qrCodeView;

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_user;
    }

    @Override
    public final void iniView() {
        super.iniView();
        avatarView = findViewById(R.id.miny_tx);
        nameView = findViewById(R.id.miny_name);
        codeView = findViewById(R.id.miny_code);
        lishuView = findViewById(R.id.miny_lishu);
        TextView leveView = findViewById(R.id.miny_level);
        ImageView levelImg = findViewById(R.id.miny_level_img);
        qrCodeView = findViewById(R.id.miny_ewm);
        // Called as soon as the views are found, so the card shows the stored data without waiting
        // for a network reply.
        loadUserInfo();
    }

    @Override
    public final void initListener() {
        super.initListener();
        qrCodeView.setOnClickListener(new ViewClickDispatcher(this, 9));
        // QR icon clicks go through the shared dispatcher with code 9; avatar clicks use a
        // separate listener.
        avatarView.setOnClickListener(new AvatarClickListener(13));
    }

    public void setData(BangItemBean item) {
        // item and its rank_data must both be non-null. Only the name and lishu text change; the
        // code and the QR icon keep their values.
        BangRankBean data = item.rank_data;
        nameView.setText(data.name);
        lishuView.setText(data.from);
    }

    public void setNameColor(int color) {
        nameView.setTextColor(color);
        // Tints the QR icon to match the name, and skips it while qrCodeView is null.
        if (qrCodeView!=null) qrCodeView.setColorFilter(color);
    }
    public void setLishuColor(int color) {
        lishuView.setTextColor(color);
    }

    public final void loadUserInfo(){
        try {
            XUserBean user = UserStore.getUser();
            nameView.setText(user.ywy_user_info.user_name);
            codeView.setText(user.ywy_user_info.code);
            lishuView.setText(user.ywy_user_info.group_name);
            // An empty or null user_code hides the QR icon; any other value shows it.
            qrCodeView.setVisibility(TextUtils.isEmpty(user.ywy_user_info.user_code)?GONE:VISIBLE);
            // The callback comes last. If it or any earlier step throws, the exception is logged
            // and the fields already set keep their new values.
            getListener().onCallback(100,user);
        }catch (Exception e){
            LogUtils.e(e);
        }

    }
}
