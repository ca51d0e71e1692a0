package com.evlavo.commonapi.bean.request;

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

    public boolean isQQLogin() {
        return loginType == LOGIN_QQ;
    }
}
