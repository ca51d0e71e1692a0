/*
 * Converts the raw payV2 map into an int status and an optional parsed result, keeping -1 when the
 * map or status is missing or not numeric.
 */
package com.st.alipay.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * PayTask.payV2 的返回结果（resultStatus、result、memo）
 */
public class AliPayResult {

    private final int resultStatus;
    private final ResultBean result;

    public AliPayResult(Map<String, String> rawResult) {
        int status = -1;
        ResultBean result = null;
        if (rawResult != null) {
            try {
                // A missing key passes null, which parseInt also rejects with
                // NumberFormatException.
                status = Integer.parseInt(rawResult.get("resultStatus"));
            } catch (NumberFormatException e) {
                status = -1;
            }
            // An empty or absent result leaves getResult returning null.
            if (!TextUtils.isEmpty(rawResult.get("result"))) {
                result = new ResultBean(rawResult.get("result"));
            }
        }
        this.resultStatus = status;
        this.result = result;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    public ResultBean getResult() {
        return result;
    }
}
