package com.evlavo.commonapi.bean.base;

/**
 * The API envelope as ApiHelper reads it.
 */
public interface IBaseModel<T> {
    boolean isSuccess();

    T getData();

    int getCode();

    String getMsg();

    String getApiUrl();

    Optional<T> transform();
}
