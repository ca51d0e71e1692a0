/*
 * User record that UserInfoHelper stores as JSON. Every field is read-only here except nickname,
 * avatar and login, which local code can change after a WeChat or QQ sign-in or on save.
 */
package com.evlavo.commonapi.bean.response;

/**
 * The app server's user. "login" is the local flag that UserInfoHelper keeps with it.
 */
public class UserInfo {
    private int id;
    private String token;
    private String nickname;
    private String avatar;
    private String mobile;
    private int userType;
    private String apiKey;
    /**
     * An empty guest user, created when no JSON is saved, reads as not VIP because a boolean
     * defaults to false.
     */
    private boolean vip;
    private String vipExpireDate;
    /**
     * saveUserInfo sets this before saving. Because it is not transient, Gson writes it into the
     * saved JSON, so the flag survives a restart.
     */
    private boolean login;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUserType() {
        return userType;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
