/*
 * Popup listing the manager's name and the ywy contact's name, each with its own button, plus a
 * close icon. Clicks go to MinKefuPopClickListener with index 0 for close, 1 for the service
 * button and 2 for the ywy button. dialPhone is a static helper that opens the phone dialer for a
 * given number using the popup's context.
 */
package com.daltaro.guoling.main.page_min.min.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.manage.UserStore;

import app.min.kefu.MinKefuPopClickListener;

/**
 * 客服  业务员
 */


public class MinKefuPop extends BaseXPopup {

    public TextView serviceNameText;
    public TextView ywyNameText;
    public TextView ywyOkButton;
    public TextView serviceOkButton;
    public ImageView closeIcon;


    public MinKefuPop(Context context,int i) {
        super(context, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_min_kefu;
    }

    @Override
    public void initView() {
        super.initView();
        serviceNameText = (TextView) findViewById(R.id.pop_min_zskf);
        serviceOkButton = (TextView) findViewById(R.id.pop_min_zskf_ok);
        ywyNameText = (TextView) findViewById(R.id.pop_min_zsywy);
        ywyOkButton = (TextView) findViewById(R.id.pop_min_zsywy_ok);
        closeIcon = (ImageView) findViewById(R.id.pop_min_zskf_chacha);

        try {
            // An empty name shows "暂无" instead. Both names share one try block, so an exception on
            // this line leaves ywyNameText unset as well, keeping whatever the layout provides.
            serviceNameText.setText(TextUtils.isEmpty(UserStore.getUser().manager_user.username) ? "暂无" : UserStore.getUser().manager_user.username);
            ywyNameText.setText(TextUtils.isEmpty(UserStore.getUser().ywy_user_info.user_name) ? "暂无" : UserStore.getUser().ywy_user_info.user_name);
        }catch (Exception ignored){

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        closeIcon.setOnClickListener(new MinKefuPopClickListener(this, 0));
        serviceOkButton.setOnClickListener(new MinKefuPopClickListener(this,1));
        ywyOkButton.setOnClickListener(new MinKefuPopClickListener(this,2));
    }

    public static void dialPhone(MinKefuPop minKefuPop, String mobile){
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        Uri uri = Uri.parse("tel:" + mobile);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        minKefuPop.getContext().startActivity(intent);
    }


}
