/*
 * Gives static access to user data kept as JSON strings through SPUtils under the keys User,
 * Config, VipBean and UserLevel. Each getter reads and parses the stored string afresh on every
 * call. When the string is blank or parses to null, the getter returns a new empty bean or list.
 * The savers read the current User record, change some fields and write the whole JSON back.
 * Login, completeness and salesman checks all derive from the token inside the User record.
 */
package com.daltaro.guoling.manage;

import android.text.TextUtils;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.bean.user_bean.ConfigBean;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.bean.user_bean.YwyUserInfoBean;
import com.daltaro.guoling.bean.vip_bean.VipBean;
import com.lornelio.xbase.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared, and being abstract the class cannot be instantiated.
 */
public abstract class UserStore {


    // 获取用户
    public static XUserBean getUser() {

        XUserBean userBean;

        // A blank or absent User string gives a new XUserBean, so getUser never returns null.
        if (TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "User", ""))) {
            userBean = new XUserBean();
        } else {
            userBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "User", ""), XUserBean.class);
            if (userBean == null) userBean = new XUserBean();

            // A parsed record without a token is replaced by an empty bean, so a stored user with
            // no token reads back with none of its fields.
            if (userBean.token == null) userBean = new XUserBean();
        }

        return userBean;
    }


    // 保存用户
    public static void saveUser(XUserBean user) {

        // The stored token, assets and ywy_user_info replace whatever the passed user holds in
        // those fields. The token and assets are changed through saveToken and saveAssets instead.
        user.token = getToken();
        user.assets = getUser().assets;
        user.ywy_user_info = getUser().ywy_user_info;

        String value = JSONTools.toJSON(user);

        SPUtils.put(MyApp.instance, "User", value);

    }


    // 获取Config
    public static ConfigBean getConfig() {

        ConfigBean configBean;

        if (TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "Config", ""))) {
            configBean = new ConfigBean();
        } else {
            // Unlike getUser, no token check applies here, so a parsed config is returned as is.
            configBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "Config", ""), ConfigBean.class);
            if (configBean == null) configBean = new ConfigBean();
        }

        return configBean;
    }


    // 返回VIP
    public static VipBean getVipBean() {

        VipBean vipBean;

        if (TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "VipBean", ""))) {
            vipBean = new VipBean();
        } else {
            vipBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "VipBean", ""), VipBean.class);
            if (vipBean == null) vipBean = new VipBean();
        }

        return vipBean;
    }


    // 保存资产
    public static void saveAssets(AssetsBean assetsBean) {

        XUserBean xUserBean = getUser();

        // Only assets changes and the rest of the record read by getUser is written back. If the
        // stored user had no token, that record is an empty bean.
        xUserBean.assets = assetsBean;

        String value = JSONTools.toJSON(xUserBean);

        SPUtils.put(MyApp.instance, "User", value);

    }


    /**
     * Reads ywy_user_info straight from the stored JSON, skipping getUser's token check. It
     * returns an empty bean when that section is absent.
     */
    public static YwyUserInfoBean getYwyUserInfo() {

        YwyUserInfoBean ywyUserInfoBean;

        if (TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "User", ""))) {
            ywyUserInfoBean = new YwyUserInfoBean();
        } else {
            XUserBean xUserBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "User", ""), XUserBean.class);

            ywyUserInfoBean = xUserBean.ywy_user_info;

            if (ywyUserInfoBean == null) ywyUserInfoBean = new YwyUserInfoBean();
        }

        return ywyUserInfoBean;
    }


    // 返回用户级别
    public static List getUserLevels() {


        List<UserLevelBean> userLevelBeans;

        String value = (String) SPUtils.get(MyApp.instance, "UserLevel", "");

        if (TextUtils.isEmpty(value)) {
            userLevelBeans = new ArrayList<>();
        } else {

            try {

                // The TypeToken subclass carries the full List<UserLevelBean> type for parsing.
                // Any exception during the parse yields an empty list.
                userLevelBeans = (List<UserLevelBean>) JSONTools.fromJson(value, new UserTool$1().getType());
            } catch (Exception e) {
                userLevelBeans = new ArrayList<>();
            }

        }

        return userLevelBeans;
    }


    // 根据ID返回用户级别
    public static String getUserLevelName(int id) {

        String name = "";

        List<UserLevelBean> types = getUserLevels();

        // The scan stops at the first matching id. For id 3 in [{1,A},{3,B},{3,C}] it returns B,
        // and with no match it returns an empty string.
        for (int i = 0; i < types.size(); i++) {
            if (id == types.get(i).id) {
                name = types.get(i).name;
                break;
            }
        }

        return name;
    }


    // 返回token
    public static String getToken() {

        // An empty string, never null, means no token: nothing stored, an unparsable record, or a
        // null or empty token field.
        if (TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "User", ""))) {
            return "";
        } else {

            XUserBean userBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "User", ""), XUserBean.class);

            if (userBean == null) return "";

            if (TextUtils.isEmpty(userBean.token)) return "";

            return userBean.token;
        }


    }

    // 保存token
    public static void saveToken(String token) {

        XUserBean user = getUser();

        user.token = token;

        String json = JSONTools.toJSON(user);

        SPUtils.put(MyApp.instance, "User", json);

    }

    // 判断用户是否登录
    public static boolean isLoggedIn() {

        boolean login = false;

        // Logged in means only that a non-empty token is stored, with no check that it is still
        // valid.
        if (!TextUtils.isEmpty(getToken())) login = true;

        return login;
    }

    // 判断用户数据是否完整
    public static boolean isUserComplete() {

        boolean login = false;

        if (isLoggedIn()) {

            if (TextUtils.isEmpty((String) SPUtils.get(MyApp.instance, "User", ""))) {
                login = false;
            } else {

                XUserBean userBean = JSONTools.fromJson((String) SPUtils.get(MyApp.instance, "User", ""), XUserBean.class);

                // The user counts as complete when it is logged in and the stored user_info has a
                // non-empty username.
                if (userBean == null) login = false;

                else if (!TextUtils.isEmpty(userBean.user_info.username)) login = true;
            }

        }

        return login;
    }

    // 判断是否为业务员
    public static boolean isSalesman() {

        boolean isLogin = UserStore.isLoggedIn();

        // A salesman is a logged-in user whose token contains the substring salesman.
        return isLogin && getToken().contains("salesman");
    }

    // 当前用户（与getUser相同）
    public static XUserBean getInstance() {
        return getUser();
    }

    // 保存登录返回的数据（token）
    public static void saveLoginData(String token) {
        saveToken(token);
    }

    // 购物车的券金额对业务员隐藏，与购物车顶部的券入口相同
    public static boolean isCouponHidden() {
        return isSalesman();
    }

}
