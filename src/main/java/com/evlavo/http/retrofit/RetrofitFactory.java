package com.evlavo.http.retrofit;

import com.evlavo.commonapi.constant.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the ad API, on the app server (AppConfig.BASE_URL); request bodies are sent
 * encrypted (AdInterceptor).
 */
public class RetrofitFactory {
    private static RetrofitFactory instance;
    private final Retrofit retrofit;
    private final String baseUrl = AppConfig.BASE_URL;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(AdInterceptor.encryptInterceptor(true))
                .addInterceptor(AdInterceptor.defaultLoggingInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitFactory get() {
        // made again when the server setting has changed since
        if (instance == null || !instance.baseUrl.equals(AppConfig.BASE_URL)) instance = new RetrofitFactory();
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
