package com.evlavo.commonapi.bean.response;

/**
 * An Alipay order: its number and the signed order string for the Alipay SDK.
 */
public class AliPayOrderInfo {
    private String orderNo;
    private String alipayParam;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAlipayParam() {
        return alipayParam;
    }
}
