/*
 * Assembles the common parameters sent with every API call and merges a request object's own
 * fields into them. getInstance() takes a fresh snapshot on each call. The snapshot holds the
 * current user's token, id and login state, the global ad config's channel, version and package,
 * and the device id. getJSONObject() writes that snapshot into a JSONObject and then lays the
 * request's fields over it. The static instance field is overwritten on every getInstance() call
 * rather than reused.
 */
package com.evlavo.commonapi.bean.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.config.AdConfigInit;
import com.evlavo.utils.PackageUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseContent {
    private static BaseContent instance;
    private String token;//token
    private int userId;//用户id
    private String channel;//渠道号
    private String deviceId;//设备id
    private int deviceType;//设备类型
    private String packageName;//app包名
    private long versionCode;//app版本号
    private String version;//app版本名
    private int withoutToken;//0：需要token，1：不需要token
    private boolean isLogin;//是否登录

    public BaseContent() {
    }

    public static JSONObject getJSONObject(Object req) throws JSONException {
        BaseContent baseContent = BaseContent.getInstance();
        JSONObject resultJb = new JSONObject();
        // An empty or null token leaves the key out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(baseContent.getToken()))
            resultJb.put("token", baseContent.getToken());
        resultJb.put("userId", baseContent.getUserId());
        resultJb.put("channel", baseContent.getChannel());
        resultJb.put("deviceId", baseContent.getDeviceId());
        resultJb.put("deviceType", baseContent.getDeviceType());
        resultJb.put("packageName", baseContent.getPackageName());
        resultJb.put("code", baseContent.getVersionCode());
        resultJb.put("version", baseContent.getVersion());
        resultJb.put("withoutToken", baseContent.getWithoutToken());
        resultJb.put("userType", 1);
        // The request is serialized with Gson and its keys are copied in after the base keys, so a
        // field of the same name replaces the base value. For example, a request carrying userId 5
        // sends userId 5 whoever is logged in. A null request yields only the base keys.
        if (req != null) {
            String obJson = GsonUtils.toJson(req);
            JSONObject jbObj = new JSONObject(obJson);
            Iterator<String> iterator = jbObj.keys();
            while (iterator.hasNext()) {
                String keyName = iterator.next();
                resultJb.put(keyName, jbObj.get(keyName));
            }
        }
        return resultJb;
    }

    public static BaseContent getInstance() {
        // The result is dereferenced directly, so getUserInfo() must return an object even when no
        // user is logged in.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        instance = new BaseContent();
        instance.token = userInfo.getToken();
        instance.userId = userInfo.getId();
        instance.channel = AdConfigInit.mChannel;
        instance.deviceId = PackageUtil.getCustomDeviceID(Utils.getApp());
        instance.deviceType = 2;
        instance.versionCode = AdConfigInit.mVersionCode;
        instance.version = AdConfigInit.mVersionName;
        instance.packageName = AdConfigInit.mPkg;
        instance.withoutToken = 0;//0：需要token，1：不需要token
        instance.isLogin = userInfo.isLogin();
        return instance;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public int getWithoutToken() {
        return withoutToken;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
