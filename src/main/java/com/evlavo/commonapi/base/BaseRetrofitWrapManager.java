package com.evlavo.commonapi.base;

/**
 * Base of the API helpers: a subclass names its base URL and options, and create() builds its
 * service proxy from them.
 */
public abstract class BaseRetrofitWrapManager {

    public abstract String getBaseUrl();

    public abstract void applyOptions(RetrofitWrap.Builder builder);

    protected <T> T create(Class<T> service) {
        RetrofitWrap.Builder builder = new RetrofitWrap.Builder();
        applyOptions(builder);
        return builder.build().createRetrofit(getBaseUrl()).create(service);
    }
}
