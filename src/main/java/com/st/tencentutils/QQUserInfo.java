/*
 * Mutable bean of the QQ user-info fields, with one plain getter and setter per field and no
 * checks or conversion. A fresh instance, like the one the sign-in test builds with only a
 * nickname, holds null in every String field and 0 in is_lost and ret.
 */
package com.st.tencentutils;

/**
 * QQ get_user_info 返回的用户信息（字段名即返回的 JSON 键）
 */
public class QQUserInfo {
    private String city;
    private String province;
    private String gender;
    private String nickname;
    /**
     * Held as an int, so it reads 0, not null, when never set.
     */
    private int is_lost;
    /**
     * The five figureurl fields are independent strings; none is derived from another.
     */
    private String figureurl;
    private String figureurl_1;
    private String figureurl_2;
    private String figureurl_qq_1;
    private String figureurl_qq_2;
    /**
     * Level and the VIP fields are strings, not numbers or booleans, so callers must parse them
     * themselves.
     */
    private String level;
    private String msg;
    private String vip;
    /**
     * Also an int, defaulting to 0 when unset.
     */
    private int ret;
    private String is_yellow_year_vip;
    private String yellow_vip_level;
    private String is_yellow_vip;

    /**
     * Getters return the stored reference as is, null included; setters accept any value, null and
     * empty included.
     */
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getIs_lost() { return is_lost; }
    public void setIs_lost(int is_lost) { this.is_lost = is_lost; }
    public String getFigureurl() { return figureurl; }
    public void setFigureurl(String figureurl) { this.figureurl = figureurl; }
    public String getFigureurl_1() { return figureurl_1; }
    public void setFigureurl_1(String figureurl_1) { this.figureurl_1 = figureurl_1; }
    public String getFigureurl_2() { return figureurl_2; }
    public void setFigureurl_2(String figureurl_2) { this.figureurl_2 = figureurl_2; }
    public String getFigureurl_qq_1() { return figureurl_qq_1; }
    public void setFigureurl_qq_1(String figureurl_qq_1) { this.figureurl_qq_1 = figureurl_qq_1; }
    public String getFigureurl_qq_2() { return figureurl_qq_2; }
    public void setFigureurl_qq_2(String figureurl_qq_2) { this.figureurl_qq_2 = figureurl_qq_2; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getIs_yellow_year_vip() { return is_yellow_year_vip; }
    public void setIs_yellow_year_vip(String is_yellow_year_vip) { this.is_yellow_year_vip = is_yellow_year_vip; }
    public String getYellow_vip_level() { return yellow_vip_level; }
    public void setYellow_vip_level(String yellow_vip_level) { this.yellow_vip_level = yellow_vip_level; }
    public String getIs_yellow_vip() { return is_yellow_vip; }
    public void setIs_yellow_vip(String is_yellow_vip) { this.is_yellow_vip = is_yellow_vip; }
}
