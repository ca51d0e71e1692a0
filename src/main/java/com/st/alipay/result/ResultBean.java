/*
 * Parses the JSON text of an Alipay app-payment result into its signature, its signature type and
 * a TradeBean built from the nested alipay_trade_app_pay_response object. All parsing happens in
 * the constructor, and the setters and getters only hold the values.
 */
package com.st.alipay.result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果
 */
public class ResultBean {

    private String sign;

    private String sign_type;

    private TradeBean alipay_trade_app_pay_response;

    public ResultBean(String str){
        try {
            JSONObject jo = new JSONObject(str);
            this.setSign(jo.getString("sign"));
            this.setSign_type(jo.getString("sign_type"));

            // Keys are read in order, and a missing key throws JSONException, which is only
            // printed. If sign is absent nothing is set. If any trade key is absent, sign and
            // sign_type are kept but the response stays null, because the TradeBean is assigned
            // only after all nine strings are read.
            JSONObject sub = jo.getJSONObject("alipay_trade_app_pay_response");
            TradeBean bean = new TradeBean();
            bean.code = sub.getString("code");
            bean.msg = sub.getString("msg");
            bean.app_id = sub.getString("app_id");
            bean.out_trade_no = sub.getString("out_trade_no");
            bean.trade_no = sub.getString("trade_no");
            bean.total_amount = sub.getString("total_amount");
            bean.seller_id = sub.getString("seller_id");
            bean.charset = sub.getString("charset");
            bean.timestamp = sub.getString("timestamp");
            this.setAlipay_trade_app_pay_response(bean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public TradeBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(TradeBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

}
