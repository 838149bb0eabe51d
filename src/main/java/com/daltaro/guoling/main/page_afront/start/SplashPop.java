/*
 * Popup that shows a privacy notice with a tappable policy link and two buttons. Each button's
 * click goes to a separate listener object that is given this popup. initView must run before
 * initListener because the listeners are attached to views looked up there.
 */
package com.daltaro.guoling.main.page_afront.start;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import splashactions.AgreementSpan;
import splashactions.BrandMoreClickListener;
import splashactions.PermissionResultCallback;

public class SplashPop extends BaseXPopup {
    @Override
    public int getLayoutId() {
        return R.layout.pop_splash;
    }

    public SplashPop(Context context,int mer) {
        super(context,mer);
    }

    public TextView agreementText;
    public TextView noButton;
    public TextView okButton;

    @Override
    public void initListener() {
        super.initListener();
        noButton.setOnClickListener(new BrandMoreClickListener(this));
        okButton.setOnClickListener(new PermissionResultCallback(this));
    }

    @Override
    public void initView() {
        super.initView();
        agreementText = (TextView)findViewById(R.id.pop_sp_textbut);
        noButton = (TextView)findViewById(R.id.pop_sp_no);
        okButton = (TextView)findViewById(R.id.pop_sp_ok);
        SpannableString spannableString = new SpannableString("感谢您信任并使用本APP!我们非常重视您的个人信息和隐私保护," +
                "我们一直采取行业领先的防护措施来保护您的信息安全。\n" +
                "\n" +
                "我们会根据您使用服务的具体功能来申请使用相关信息权限，并帮助您在发布内容中展示位置或获取丰富推荐内容等。" +
                "我们不会向任何无关第三方提供您的个人信息,除非事先得到您的许可!您可以查看完整版《隐私政策》了解我们收集、使用存储信息及对信息的保护措施");
        // Only characters 150 through 155 become a link handled by AgreementSpan. The offsets are
        // fixed, so editing the text above means recounting them, or the link covers the wrong
        // characters. setSpan throws if the end passes the text length.
        spannableString.setSpan(new AgreementSpan(this), 150, 156, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置 TextView 的内容为 SpannableString
        agreementText.setText(spannableString);

        // 设置 TextView 可以点击
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
