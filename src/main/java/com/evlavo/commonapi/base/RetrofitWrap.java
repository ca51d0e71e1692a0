/*
 * Turns the options collected by a Builder into a Retrofit instance. The builder keeps
 * interceptors and converter factories in the order they were added, and build() hands its lists
 * to a RetrofitWrap. Each createRetrofit call then makes a new OkHttp client with 15-second
 * connect and read timeouts.
 */
package com.evlavo.commonapi.base;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The interceptors and converters that a BaseRetrofitWrapManager subclass gives in applyOptions,
 * made into a Retrofit with an OkHttp client and the RxJava 2 call adapter.
 */
public class RetrofitWrap {
    private final List<Interceptor> interceptors;
    private final List<Converter.Factory> converterFactories;

    /**
     * Keeps the builder's own lists rather than copies, so anything added to the builder after
     * build() still reaches later createRetrofit calls.
     */
    private RetrofitWrap(Builder builder) {
        interceptors = builder.interceptors;
        converterFactories = builder.converterFactories;
    }

    public Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        // Interceptors are added in list order, which is the order OkHttp runs them on each
        // request.
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // Retrofit needs the base URL to end in '/'; otherwise build throws
        // IllegalArgumentException.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit asks converter factories in the order they were added and uses the first one
        // that returns a converter, so a catch-all Gson factory belongs last.
        for (Converter.Factory factory : converterFactories) {
            retrofit.addConverterFactory(factory);
        }
        return retrofit.build();
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addConverterAdapter(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public RetrofitWrap build() {
            return new RetrofitWrap(this);
        }
    }
}
