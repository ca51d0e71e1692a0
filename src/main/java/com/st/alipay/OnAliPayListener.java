/*
 * Callbacks an Alipay payment reports to: success, or failure with its exception.
 */
package com.st.alipay;

/**
 * 支付宝支付结果回调
 */
public interface OnAliPayListener {
    void paySuccess();

    void payFailure(Exception e);
}
