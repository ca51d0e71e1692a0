/*
 * Holds the authorization response; of its eight fields only the code is exposed, through getCode.
 */
package com.st.wechatutils.bean;

/**
 * 微信授权返回（SendAuth.Resp 的 JSON 形式）
 */
public class WXBaseRespEntity {
    private String code;
    private String state;
    private String lang;
    private String country;
    private int errCode;
    private String errStr;
    private String transaction;
    private String openId;

    public String getCode() {
        return code;
    }
}
