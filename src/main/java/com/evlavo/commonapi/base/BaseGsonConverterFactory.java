package com.evlavo.commonapi.base;

import com.evlavo.commonapi.bean.base.MBaseModel;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.POST;

/**
 * Reads a response as text, passes it through decryptIfNeed, and parses it with Gson into the
 * declared type. An MBaseModel gets the path of the call as its apiUrl.
 */
public class BaseGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public BaseGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /** Subclasses decrypt the response text here; the default keeps it. */
    protected String decryptIfNeed(String json) {
        return json;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        String path = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof POST) path = ((POST) annotation).value();
        }
        final String apiUrl = path;
        return body -> {
            try {
                Object result = gson.fromJson(decryptIfNeed(body.string()), type);
                if (result instanceof MBaseModel) ((MBaseModel<?>) result).setApiUrl(apiUrl);
                return result;
            } finally {
                body.close();
            }
        };
    }
}
