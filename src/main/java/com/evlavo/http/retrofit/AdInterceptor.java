/*
 * Builds OkHttp interceptors for the ad requests. One logs each call through ToastUtil. The other,
 * when enabled, reads the request body as UTF-8 text and encrypts it with AESEncrypUtil. It then
 * wraps the result in AdEncryptBean, serializes that with Gson and sends a rebuilt request in its
 * place.
 */
package com.evlavo.http.retrofit;

import com.google.gson.Gson;
import com.evlavo.http.model.AdEncryptBean;
import com.evlavo.utils.ToastUtil;

import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * 拦截类，对请求处理
 */
public class AdInterceptor {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TAG="interceptor";
    /**
     * 拦截器，控制台输出请求参数
     */
    public static HttpLoggingInterceptor defaultLoggingInterceptor()
    {
        // BASIC level logs only the request line and the response status line with its size and
        // time, not headers or bodies.
        HttpLoggingInterceptor httpLoggingInterceptor=new HttpLoggingInterceptor(message ->
                ToastUtil.showLog(TAG,"defaultLoggingInterceptor() :"+message)).setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    /**
     * 请求加密拦截
     */
    public static Interceptor encryptInterceptor(boolean isEnctypted)
    {
        // The flag is captured when the interceptor is built, so each returned instance either
        // always encrypts or always passes requests through untouched.
        Interceptor interceptor=(Interceptor.Chain chain) -> {
            Request request=chain.request();
            if (isEnctypted)
            {
                ToastUtil.showLog("----------Start----------------");
                ToastUtil.showLog("| RequestHeaders:{" + request.url().toString() + "}");
                ToastUtil.showLog("method = " + request.method());

                RequestBody requestBody=request.body();

                // The whole body is copied into an in-memory buffer and read back as UTF-8, so the
                // plain parameters must fit in memory as text.
                Buffer buffer=new Buffer();
                requestBody.writeTo(buffer);

                String paramsStr=buffer.readUtf8();
                ToastUtil.showLog("paramsStr = " + paramsStr);

                String encryptStr= AESEncrypUtil.encrypt(paramsStr,"YOUR_AES_KEY_16B");

                ToastUtil.showLog("encryptStr = " + encryptStr);
                AdEncryptBean encryptBean=new AdEncryptBean(encryptStr);
                String newParams=new Gson().toJson(encryptBean);
                ToastUtil.showLog( "newParams = " + newParams);

                // The original content type is reused, so the server sees the same media type even
                // though the payload is now the JSON wrapper.
                MediaType mediaType=request.body().contentType();
                ToastUtil.showLog(TAG,"mediaType = " + mediaType.toString());
                RequestBody body=RequestBody.create(newParams,mediaType);
                // post(body) also sets the method, so the rebuilt request goes out as POST
                // whatever method the original used.
                Request encryptedRequest=request.newBuilder().post(body).build();

                ToastUtil.showLog("----------End----------");
                return chain.proceed(encryptedRequest);
            }
            else {
                return chain.proceed(request);
            }

        };
        return interceptor;
    }

}
