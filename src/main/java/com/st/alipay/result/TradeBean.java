/*
 * Public string fields mirroring the trade app pay response, amount and timestamp included; no
 * parsing happens here.
 */
package com.st.alipay.result;

/**
 * alipay_trade_app_pay_response
 */
public class TradeBean {
    public String code;
    public String msg;
    public String app_id;
    public String out_trade_no;
    public String trade_no;
    public String total_amount;
    public String seller_id;
    public String charset;
    public String timestamp;
}
