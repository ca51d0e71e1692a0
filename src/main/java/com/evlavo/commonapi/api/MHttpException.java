/*
 * Unchecked exception holding a server result code, an error message and an optional API URL;
 * RxObserver.onError unpacks it into its code-and-message callback.
 */
package com.evlavo.commonapi.api;

/**
 * @Description: 我自己的错误结果处理异常类（code，errorMsg）
 */
public class MHttpException  extends RuntimeException {
    private int code;
    private String errorMsg;
    private String apiUrl;
    public MHttpException(int code, String errorMsg) {
        this(code, errorMsg, null);
    }
    public MHttpException(int code, String errorMsg, String apiUrl) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.apiUrl = apiUrl;
    }
    public int getCode() {
        return code;
    }
    public String getErrorMsg() {
        return errorMsg;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    @Override
    public String getMessage() {
        // apiUrl is left out of this text.
        return "code:" + code + " errorMsg:" + errorMsg;
    }
}
