/*
 * A settings screen that shows the stored user's name, level, contact fields, invitation code and
 * app version, and sends taps on its rows to other screens. initView fills the fields from
 * UserStore, runs a version check and registers the clickable rows. onClick dispatches by view id,
 * and a long press on the version row goes to SetLongClickListener. onStop writes edited contact
 * details back: when any value differs from the stored user, it saves the user locally and posts
 * the three values to the server.
 */
package com.daltaro.guoling.main.page_min.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.main.page_afront.ForgetActivity;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_afront.replace.Replace1Activity;
import com.daltaro.guoling.ui.activits.AddressActivity;
import com.daltaro.guoling.ui.activits.WXBindActivity;
import com.daltaro.guoling.main.page_min.clear_user.ClearXUserActivity;
import com.daltaro.guoling.main.page_min.msg_user.UserMsgListActivity;
import com.daltaro.guoling.main.page_min.news.NewsActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.manage.VersionManager;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.web.CommonWebActivity;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import app.map.AnimationBuilder;
import app.map.PeriodicTask;

import util.EditTextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
*/

public class SetActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;

    /* view */
    public LinearLayout bbhLayout;
    public LinearLayout invitationLayout;
    public TextView invitationCodeText ;
    public TextView bbhRightText ;
    public TextView versionText ;
    public TextView nameText ;
    public EditText emailEdit ;
    public EditText qqEdit ;
    public EditText contactEdit ;
    public TextView hyText ;


    //-------------------------------------------------------------------------------------------------- 生命周期

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set;
    }

    //-------------------------------------------------------------------------------------------------- init

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("设置");
    }

    @Override
    public final void initView() {
        super.initView();
        bbhLayout = findViewById(R.id.set_bbh_lyout);
        invitationLayout = findViewById(R.id.set_tjm_lyout);
        TextView invitationCopyText = findViewById(R.id.set_tjm_fz);
        invitationCodeText = findViewById(R.id.set_tjm);
        bbhRightText = findViewById(R.id.set_bbh_right);
        versionText = findViewById(R.id.set_bbh);
        nameText = findViewById(R.id.set_name);
        emailEdit = findViewById(R.id.set_yx);
        qqEdit = findViewById(R.id.set_qq);
        contactEdit = findViewById(R.id.set_lxfs);
        hyText = findViewById(R.id.set_hy);


        // The user and its user_info and contact_info are dereferenced without checks, so this
        // screen needs a stored user.
        XUserBean u = UserStore.getUser();
        nameText.setText(u.user_info.username);
        hyText.setText(UserStore.getUserLevelName(u.user_info.type));
        // Empty stored values are skipped, so the layout's own text stays in place for that field.
        if (!TextUtils.isEmpty(u.contact_info.email)) {
            emailEdit.setText(u.contact_info.email);
        }
        if (!TextUtils.isEmpty(u.contact_info.qq)) {
            qqEdit.setText(u.contact_info.qq);
        }
        if (!TextUtils.isEmpty(u.contact_info.contact_number)) {
            contactEdit.setText(u.contact_info.contact_number);
        }

        // The invitation row is made visible only when a code exists; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(UserStore.getUser().contact_info.invitation_code)) {
            invitationLayout.setVisibility(View.VISIBLE);
            invitationCodeText.setText(UserStore.getUser().contact_info.invitation_code);
        }
        StringBuilder sb = new StringBuilder("v");

        // Stays empty if the package lookup fails, and is then passed on as it is, together with
        // the builder holding the "v" prefix.
        String versionName = "";
        // 获取包管理者对象
        PackageManager pm = this.getPackageManager();
        try {
            // 获取清单文件的版本名称
            PackageInfo packinfo = pm.getPackageInfo(this.getPackageName(), 0);
            versionName = packinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        EditTextUtil.setVersionText(sb, versionName, versionText);

        // Runs a version check as soon as the screen is built, not only when the version row is
        // tapped.
        VersionManager.INSTANCE.checkVersion(2, new PeriodicTask(this, 7));
        setOnClick(new int[]{R.id.set_wx_lyout, R.id.set_shdz_lyout, R.id.set_phone_lyout,R.id.set_out, R.id.set_pass_lyout, R.id.set_xx_lyout, R.id.set_bbh_lyout, R.id.set_tjm_fz,
                R.id.set_qindan_lyout, R.id.set_sanfang_lyout,R.id.ll_clear});
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The version row gets both a click, which runs the version check in onClick, and this
        // long click. SetLongClickListener's return value decides how the two interact.
        bbhLayout.setOnLongClickListener(new SetLongClickListener(this));
    }

    //-------------------------------------------------------------------------------------------------- system call back
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent in;
        switch (v.getId()) {
            case R.id.set_wx_lyout://绑定微信
                in = new Intent(this, WXBindActivity.class);
                in.putExtra("type", 0);
                XUserBean user = UserStore.getUser();
                in.putExtra("userName", user.user_info.username);
                in.putExtra("phone", user.user_info.mobile);
                in.putExtra("msn", user.user_info.business_name);
                // status is 0 when bind_wechat is empty or "0", and 1 for any other value, e.g.
                // "1".
                in.putExtra("status", TextUtils.isEmpty(user.contact_info.bind_wechat) || "0".equals(user.contact_info.bind_wechat) ? 0 : 1);
                startActivity(in);
                break;
            case R.id.set_shdz_lyout://     收货地址
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.set_phone_lyout://     手机更换
                startActivity(new Intent(this, Replace1Activity.class));
                break;
            case R.id.set_qindan_lyout://  用户消息
                startActivity(new Intent(this, UserMsgListActivity.class));
                break;
            case R.id.set_sanfang_lyout://     第三方用户协议
                CommonWebActivity.openUrl(this, "https://appweb.app-host.example/#/Sharing");
                break;
            case R.id.set_out://    退出登录
                LoginActivity.start(this, 1);
                break;
            case R.id.set_pass_lyout://      密码修改
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.set_xx_lyout://   系统消息
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case R.id.set_bbh_lyout://  版本号 更新
                // The same check as in initView but with a different callback object, run on each
                // tap of the version row.
                VersionManager.INSTANCE.checkVersion(2, new AnimationBuilder(this, 7));
                break;
            case R.id.set_tjm_fz://  复制 邀请码
                // Copies the code read again from UserStore at tap time, not the text shown in the
                // row.
                CommonUtils.copyToClipboard(this, UserStore.getUser().contact_info.invitation_code);
                CmToast.showLong(this, "复制成功");
                break;
            case R.id.ll_clear:
                startActivity(new Intent(this, ClearXUserActivity.class));
                break;

        }
    }

    /**
     * Contact edits are committed from onStop, so leaving the screen is what sends them; there is
     * no separate save step.
     */
    @Override
    public final void onStop() {
        super.onStop();
        //更新 联系信息

        if (UserStore.isLoggedIn()) {
            // Runs on every stop, including a brief trip to another screen, and only while a user
            // is logged in.
            XUserBean u = UserStore.getUser();

            String email = "";
            // A field whose trimmed text equals its label counts as empty; a QQ field still
            // reading "QQ" gives an empty qq.
            if (!emailEdit.getText().toString().trim().equals("邮箱")) {
                email = EditTextUtil.getTrimmedText(emailEdit);
            }
            String qq = "";
            if (!qqEdit.getText().toString().trim().equals("QQ")) {
                qq = EditTextUtil.getTrimmedText(qqEdit);
            }

            String phone = "";
            if (!contactEdit.getText().toString().trim().equals("联系方式")) {
                phone = EditTextUtil.getTrimmedText(contactEdit);
            }
            // equals against a null stored value returns false, so a missing stored field always
            // counts as changed and triggers a save and upload.
            if (!email.equals(u.contact_info.email) || !qq.equals(u.contact_info.qq) || !phone.equals(u.contact_info.contact_number)) {
                // The local copy is updated and saved before the request is sent, so it does not
                // wait for or depend on the server's answer.
                u.contact_info.contact_number = phone;
                u.contact_info.email = email;
                u.contact_info.qq = qq;
                UserStore.saveUser(u);
                Map<String, String> map = new HashMap<>();
                map.put("contactNumber", phone);
                map.put("email", email);
                map.put("qq", qq);

                // The success handler is empty, so the response body is never read.
                OKHttp.post(map, "https://www.app-host.example//api/user/info/updateContact", new StringCallBack<HttpRoot<AssetsBean>>(this) {
                    @Override
                    public void onSuccess(Response<HttpRoot<AssetsBean>> response) {
                    }
                });
            }

        }

    }


}
