/*
 * Request body for signing in, built only through the two factories. loginType records the source,
 * and isQQLogin reads it back.
 */
package com.evlavo.commonapi.bean.request;

import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

/**
 * Sign-in with a WeChat or QQ identity (openId) and its profile.
 */
public class LoginReq {
    public static final int LOGIN_WECHAT = 1;
    public static final int LOGIN_QQ = 2;

    private int loginType;
    private String openId;
    private String unionId;
    private String nickname;
    private String avatar;

    /**
     * The QQ profile carries no openId, so the caller passes it in; unionId stays null for QQ.
     */
    public static LoginReq createFromQQUserInfo(QQUserInfo info, String openId) {
        LoginReq req = new LoginReq();
        req.loginType = LOGIN_QQ;
        req.openId = openId;
        req.nickname = info.getNickname();
        req.avatar = info.getFigureurl_qq_2();
        return req;
    }

    /**
     * The WeChat profile supplies both openid and unionid itself, so no extra argument is needed.
     */
    public static LoginReq createFromWXUserInfo(WXUserInfo info) {
        LoginReq req = new LoginReq();
        req.loginType = LOGIN_WECHAT;
        req.openId = info.getOpenid();
        req.unionId = info.getUnionid();
        req.nickname = info.getNickname();
        req.avatar = info.getHeadimgurl();
        return req;
    }

    public boolean isQQLogin() {
        return loginType == LOGIN_QQ;
    }
}
