package com.evlavo.commonapi.bean.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

/**
 * Keeps the current user and its login flag across launches (JSON in SharedPreferences).
 * getUserInfo never returns null: without a saved user it is an empty guest.
 */
public class UserInfoHelper {
    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final UserInfoHelper INSTANCE = new UserInfoHelper();
    private UserInfo userInfo;

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = prefs().getString(KEY_USER, null);
            userInfo = json == null ? new UserInfo() : GsonUtils.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public synchronized void saveUserInfo(UserInfo info, boolean isLogin) {
        info.setLogin(isLogin);
        userInfo = info;
        prefs().edit().putString(KEY_USER, GsonUtils.toJson(info)).apply();
    }

    /** Takes the nickname and avatar of a WeChat sign-in before the server login. */
    public synchronized void updateUserInfoFromWeChatLogin(WXUserInfo info) {
        UserInfo user = getUserInfo();
        user.setNickname(info.getNickname());
        user.setAvatar(info.getHeadimgurl());
        saveUserInfo(user, user.isLogin());
    }

    /** Takes the nickname and avatar of a QQ sign-in before the server login. */
    public synchronized void updateUserInfoFromQQLogin(QQUserInfo info) {
        UserInfo user = getUserInfo();
        user.setNickname(info.getNickname());
        user.setAvatar(info.getFigureurl_qq_2());
        saveUserInfo(user, user.isLogin());
    }

    public synchronized void clearUserInfo() {
        userInfo = null;
        prefs().edit().remove(KEY_USER).apply();
    }
}
