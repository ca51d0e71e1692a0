package com.evlavo.http.model;

/**
 * Envelope of the ad API's responses: {"code":int,"msg":text,"data":T}.
 */
public class BaseModel<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseModel{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
