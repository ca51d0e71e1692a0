package com.evlavo.commonapi.bean.response;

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

        public String getPrepayId() {
            return prepayId;
        }
    }
}
