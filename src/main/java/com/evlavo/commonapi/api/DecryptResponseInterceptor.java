/*
 * OkHttp interceptor that, when AppConfig.API_ENCRYPTION is on, reads the full response body,
 * decrypts its data member with AESEncrypUtil and returns a rebuilt response carrying the
 * rewritten JSON. It performs the same data rewrite as the decryptIfNeed hook in
 * CommonApiServiceHelper, but at the network layer. With encryption off, the response passes
 * through untouched.
 */
package com.evlavo.commonapi.api;

import apache.rio.kluas_update.AESEncrypUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.evlavo.commonapi.constant.AppConfig;
import com.selnovel.common.utils.MLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DecryptResponseInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.headers();
        Response response = chain.proceed(request);
        if (AppConfig.API_ENCRYPTION) {
                ResponseBody body = response.body();
            // A missing body or content type returns the response as is, since the replacement
            // body reuses the original content type.
            if (body == null) return response;
            MediaType contentType = body.contentType();
            if (contentType == null) return response;
            // string() consumes the body, so a new body must be attached below. That happens even
            // after a failure, carrying the original text.
            String responseString = body.string();
            try {
                //解析每一个url请求里的返回json，data字段进行解析
                JSONObject jsonObject = new JSONObject(responseString);
                String dataString = jsonObject.optString("data");
                if (ObjectUtils.isNotEmpty(dataString)) {
                    //解密
                    String decryptResult = AESEncrypUtil.Decrypt(dataString, "YOUR_AES_KEY");
                    //重新赋值 data
                    Object value = new JSONTokener(decryptResult).nextValue();
                    if (value instanceof JSONObject) {
                        jsonObject.put("data", new JSONObject(decryptResult));
                    } else if (value instanceof JSONArray) {
                        jsonObject.put("data", new JSONArray(decryptResult));
                    } else {
                        jsonObject.put("data", decryptResult);
                    }
                }
                responseString = jsonObject.toString();
            } catch (Exception e) {
                MLogger.e(e, "解密失败，直接返回原始数据");
            }
            ResponseBody responseBody = ResponseBody.create(responseString, contentType);
            response = response.newBuilder().body(responseBody).build();
        }
        return response;
    }
}
