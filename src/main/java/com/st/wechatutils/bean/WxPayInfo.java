/*
 * Public string fields for the payment request, timestamp included, in a Serializable object.
 */
package com.st.wechatutils.bean;

import java.io.Serializable;

/**
 * 微信支付参数（PayReq 的字段）
 */
public class WxPayInfo implements Serializable {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
