/*
 * Gson fills code, msg and data. isSuccess compares code with SUCCESS_CODE, and transform wraps
 * data so a null payload can still travel through an RxJava stream.
 */
package com.evlavo.commonapi.bean.base;

/**
 * Envelope of every app-server response: {"code":int,"msg":text,"data":T}. SUCCESS_CODE is the
 * server's success code.
 */
public class MBaseModel<T> implements IBaseModel<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;
    /**
     * Gson skips transient fields, so apiUrl is never read from or written to JSON; it is only set
     * afterwards through setApiUrl.
     */
    private transient String apiUrl;

    @Override
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    @Override
    public Optional<T> transform() {
        return new Optional<>(data);
    }
}
