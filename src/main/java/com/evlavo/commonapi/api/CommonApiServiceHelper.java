/*
 * Lazily created singleton that builds the Retrofit service for the common API and wraps each of
 * its endpoints. Its configuration hooks give the base URL and add a body-level logging
 * interceptor plus a Gson converter that decrypts the response's data member when API encryption
 * is on. Each wrapper builds its body through BaseReq, then composes ApiHelper.checkApiResult (or
 * its Optional variant) and ApiHelper.io_main. Most wrappers return the Observable. appStart and
 * getUserInfo subscribe themselves, store the returned user through UserInfoHelper and post
 * EvtUserInfo on RxBus.
 */
package com.evlavo.commonapi.api;

import android.util.Log;

import apache.rio.kluas_update.AESEncrypUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evlavo.commonapi.base.BaseGsonConverterFactory;
import com.evlavo.commonapi.base.BaseRetrofitWrapManager;
import com.evlavo.commonapi.base.RetrofitWrap;
import com.evlavo.commonapi.bean.base.BaseReq;
import com.evlavo.commonapi.bean.base.Optional;
import com.evlavo.commonapi.bean.request.CreateOrderReq;
import com.evlavo.commonapi.bean.request.LoginReq;
import com.evlavo.commonapi.bean.response.AliPayOrderInfo;
import com.evlavo.commonapi.bean.response.AppUpdateInfo;
import com.evlavo.commonapi.bean.response.CustomerServiceInfo;
import com.evlavo.commonapi.bean.response.Goods;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.bean.response.WxPayOrderInfo;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.selnovel.common.utils.MLogger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CommonApiServiceHelper extends BaseRetrofitWrapManager {
    private static final String TAG = "CommonApiServiceHelp";

    /**
     * The holder class is initialized only on first access, so construction, and the create call
     * in the constructor, happen once and lazily under the JVM's class-initialization guarantee.
     */
    public static CommonApiServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final CommonApiServiceHelper INSTANCE = new CommonApiServiceHelper();
    }

    /**
     * Retrofit proxy created once in the constructor and shared by every wrapper method below.
     */
    private CommonApiService commonApiService;

    private CommonApiServiceHelper() {
        commonApiService = create(CommonApiService.class);
    }

    @Override
    public String getBaseUrl() {
        // Every endpoint in CommonApiService resolves against this one value from AppConfig.
        return AppConfig.BASE_URL;
    }


    /**
     * Each log line goes through GsonUtils.toJson before Log.d, so the message appears as a
     * quoted, escaped JSON string. The converter factory's decryptIfNeed hook rewrites the raw
     * body before Gson parses it.
     */
    @Override
    public void applyOptions(RetrofitWrap.Builder builder) {
        // 打印okhttp的请求参数
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d(TAG, GsonUtils.toJson(message)));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        builder.addConverterAdapter(new BaseGsonConverterFactory(GsonUtils.getGson()) {
            @Override
            protected String decryptIfNeed(String body){
                if (AppConfig.API_ENCRYPTION) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // optString gives an empty string when data is missing, so such bodies
                        // skip decryption but are still re-serialized by toString below.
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
                        body = jsonObject.toString();
                        Log.d(TAG, body);
                    } catch (Exception e) {

                    }
                }
                // If parsing or decryption throws, the exception is dropped before body is
                // reassigned, so the original text reaches Gson unchanged.
                return body;
            }
        });
    }


    /**
     * Sends the locally stored profile to the server and, on success, replaces the stored profile
     * with the server's copy. It subscribes itself with a null context, so no dialog is shown.
     */
    public void appStart() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        MLogger.d("=========userInfo:userId:" + userInfo.getId() + " isVip:" + userInfo.isVip() + "  nickName:" + userInfo.getNickname() + " avatar:" + userInfo.getAvatar());
        Map<String, Object> map = new HashMap<>();
        // A field is added only when ObjectUtils.isNotEmpty accepts it, so null or empty values
        // are left out of the body; userType is sent unconditionally.
        if (ObjectUtils.isNotEmpty(userInfo.getId())) {
            map.put("userId", userInfo.getId());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getMobile())) {
            map.put("mobile", userInfo.getMobile());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getAvatar())) {
            map.put("avatar", userInfo.getAvatar());
        }
        if (ObjectUtils.isNotEmpty(userInfo.getNickname())) {
            map.put("nickname", userInfo.getNickname());
        }
        map.put("userType", userInfo.getUserType());
        commonApiService.appStart(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main())
                .subscribe(new RxObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo serverUserInfo) {
                        MLogger.d("appStart调用成功，保存用户信息。");
                        // The login flag passed to saveUserInfo is the one read locally just
                        // before the save, not a value from the response.
                        UserInfoHelper.getInstance().saveUserInfo(serverUserInfo, UserInfoHelper.getInstance().getUserInfo().isLogin());
                        RxBus.getInstance().post(new EvtUserInfo());
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        // Overriding the default keeps a failed startup report out of the toast
                        // that RxObserver would otherwise show.
                        MLogger.e("appStart调用失败，errorMessage：" + errorMessage);
                    }
                });
    }

    /**
     * Only this call uses the NoEncrypt body builder; like the other parameterless calls it passes
     * null as payload.
     */
    public Observable<AppUpdateInfo> getAppUpdateInfo() {
        return commonApiService.getAppUpdateInfo(BaseReq.getCommonRequestBodyNoEncrypt(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Unlike appStart, values are put without emptiness checks. checkApiResultOptional matches the
     * Optional<Object> return type, so no typed bean is emitted.
     */
    public Observable<Optional<Object>> sendFeedBackMessage(String contact, String message) {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getId());
        map.put("userName", userInfo.getNickname());
        map.put("contact", contact);
        map.put("message", message);
        return commonApiService.sendFeedBackMessage(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResultOptional())
                .compose(ApiHelper.io_main());
    }

    /**
     * map runs after the result check, so CustomerServiceInfo.update only sees checked results.
     * Because the Observable is cold, the shared copy is refreshed only once a caller subscribes.
     */
    public Observable<CustomerServiceInfo> getCustomerServiceInfo() {
        return commonApiService.getCustomerServiceInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .map(customerServiceInfo -> {
                    CustomerServiceInfo.update(customerServiceInfo);
                    MLogger.d("更新客服信息成功：" + CustomerServiceInfo.getInstance().toString());
                    return customerServiceInfo;
                })
                .compose(ApiHelper.io_main());
    }

    /**
     * Same pattern as getCustomerServiceInfo, refreshing the shared ShareInfo instance as a side
     * effect.
     */
    public Observable<ShareInfo> getShareInfo() {
        return commonApiService.getShareInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .map(shareInfo -> {
                    ShareInfo.update(shareInfo);
                    MLogger.d("更新分享信息成功：" + ShareInfo.getInstance().toString());
                    return shareInfo;
                })
                .compose(ApiHelper.io_main());
    }

    /**
     * Nothing is saved here; unlike appStart and getUserInfo, storing the returned user is left to
     * the subscriber.
     */
    public Observable<UserInfo> login(LoginReq loginReq) {
        return commonApiService.login(BaseReq.getCommonRequestBody(loginReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<UserInfo> logout() {
        return commonApiService.logOut(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<UserInfo> logoutUser() {
        Map<String, Object> map = new HashMap<>();
        // The cancel endpoint takes the id as a one-element int array, e.g. user 42 gives ids =
        // {42}.
        map.put("ids", new int[]{UserInfoHelper.getInstance().getUserInfo().getId()});
        return commonApiService.cancel(BaseReq.getCommonRequestBody(map))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<List<Goods>> getAllGoods() {
        return commonApiService.getAllGoods(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * The caller's CreateOrderReq is passed as the payload unchanged; the two order methods differ
     * only in endpoint and result type.
     */
    public Observable<WxPayOrderInfo> createWxOrderInfo(CreateOrderReq createOrderReq)
    {
        return commonApiService.createWxOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    public Observable<AliPayOrderInfo> createAliPayOrderInfo(CreateOrderReq createOrderReq)
    {
        return commonApiService.createAliPayOrderInfo(BaseReq.getCommonRequestBody(createOrderReq))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main());
    }

    /**
     * Background refresh with the same success steps as appStart. The empty onError override
     * suppresses RxObserver's toast, so failures are silent.
     */
    public void getUserInfo() {
        commonApiService.getUserInfo(BaseReq.getCommonRequestBody(null))
                .compose(ApiHelper.checkApiResult())
                .compose(ApiHelper.io_main())
                .subscribe(new RxObserver<UserInfo>(null, false) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // 更新用户信息到缓存
                        UserInfoHelper.getInstance().saveUserInfo(userInfo, UserInfoHelper.getInstance().getUserInfo().isLogin());
                        RxBus.getInstance().post(new EvtUserInfo());
                    }

                    @Override
                    public void onError(int code, String errorMessage) {

                    }
                });
    }
}
