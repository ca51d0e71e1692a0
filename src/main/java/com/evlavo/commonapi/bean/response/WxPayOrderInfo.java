/*
 * Server answer to a WeChat order: the order number plus a nested WechatPayParam, which
 * convert2WxPayInfo copies field by field into the WeChat helper's WxPayInfo.
 */
package com.evlavo.commonapi.bean.response;

import com.st.wechatutils.bean.WxPayInfo;

/**
 * A WeChat pay order: its number and the parameters of the WeChat pay request.
 */
public class WxPayOrderInfo {
    private String orderNo;
    private WechatPayParam wechatPayParam;

    public String getOrderNo() {
        return orderNo;
    }

    public WechatPayParam getWechatPayParam() {
        return wechatPayParam;
    }

    public static class WechatPayParam {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        /**
         * Makes a new WxPayInfo on each call and copies null fields as null. getWechatPayParam may
         * return null when the field is absent, so check it before calling.
         */
        public WxPayInfo convert2WxPayInfo() {
            WxPayInfo info = new WxPayInfo();
            info.appId = appId;
            info.partnerId = partnerId;
            info.prepayId = prepayId;
            info.packageValue = packageValue;
            info.nonceStr = nonceStr;
            info.timeStamp = timeStamp;
            info.sign = sign;
            return info;
        }
    }
}
