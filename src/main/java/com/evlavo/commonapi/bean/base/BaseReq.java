/*
 * Wraps a request object into an OkHttp JSON body, in either a plain or an encrypted envelope.
 * Both paths build the inner content through BaseContent.getJSONObject. getCommonRequestBody picks
 * the envelope from AppConfig.API_ENCRYPTION, while the other two entry points always use one
 * fixed form.
 */
package com.evlavo.commonapi.bean.base;

import apache.rio.kluas_update.AESEncrypUtil;

import com.evlavo.commonapi.constant.AppConfig;
import com.selnovel.common.utils.MLogger;
import com.evlavo.config.AdConfigInit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseReq {
    /**
     * These public fields carry the same key names that the plain envelope writes.
     */
    public BaseContent content;
    public int noAes;
    public int cipher;

    public static RequestBody getCommonRequestBody(Object contentParams) {
        if (AppConfig.API_ENCRYPTION) {
            return getEncryptRequestBody(contentParams);
        }
        return getRequestBody(contentParams);
    }

    /**
     * The encrypted body, whatever API_ENCRYPTION says.
     */
    public static RequestBody getApiEncryptRequestBody(Object contentParams) {
        return getEncryptRequestBody(contentParams);
    }

    /**
     * 根据传递进来的参数去拼接成服务器需要的参数
     *
     * @param contentParams 参数bean
     * @return 装填好的json
     */
    public static RequestBody getCommonRequestBodyNoEncrypt(Object contentParams) {
        return getRequestBody(contentParams);
    }

    private static RequestBody getRequestBody(Object contentParams) {
        JSONObject baseReqJb = new JSONObject();
        // A JSONException is only logged; the body is still built from whatever keys were put
        // before the failure.
        try {
            baseReqJb.put("cipher", 200);
            baseReqJb.put("noAes", 1);
            baseReqJb.put("content", BaseContent.getJSONObject(contentParams));
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        return RequestBody.create(baseReqJb.toString(), MediaType.parse("application/json;charset=UTF-8"));
    }

    /**
     * Here content is the whole content JSON as one encrypted string, with packageName left
     * readable beside it.
     */
    private static RequestBody getEncryptRequestBody(Object contentParams) {
        JSONObject baseReqJb = new JSONObject();
        try {
            baseReqJb.put("packageName", AdConfigInit.mPkg);
            String oriStr = BaseContent.getJSONObject(contentParams).toString();
            String encryptedStr = AESEncrypUtil.Encrypt(oriStr, "YOUR_AES_KEY_HERE");
            baseReqJb.put("content", encryptedStr);
        } catch (JSONException e) {
            MLogger.e("API 请求参数序列化失败，请检查！！！");
        }
        return RequestBody.create(baseReqJb.toString(), MediaType.parse("application/json;charset=UTF-8"));
    }
}
