/*
 * Turns an SDK response carried in a Message into a callback on WechatHelper.listener, then
 * finishes the held activity. The response type picks a label (login, pay or share) and the error
 * code picks the outcome. Only a successful login goes further: it trades the returned code for an
 * access token, then for the user's profile, through two chained asynchronous GET requests that
 * end in onLoginSuccess.
 */
package com.st.wechatutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.st.wechatutils.bean.WXAccessTokenEntity;
import com.st.wechatutils.bean.WXBaseRespEntity;
import com.st.wechatutils.bean.WXUserInfo;
import com.st.wechatutils.utils.HttpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.ref.WeakReference;

/**
 * Description: 到客户端进行处理微信返回事件
 */

public class WXResultHandler extends Handler {

    /**
     * Held weakly so a pending message does not keep the activity alive; once the activity is
     * collected, messages are dropped.
     */
    private WeakReference<Activity> reference;

    public WXResultHandler(Activity activity) {
        reference = new WeakReference<>(activity);

    }

    @Override
    public void handleMessage(Message msg) {
        BaseResp baseResp;
        if (msg.obj instanceof BaseResp) {
            baseResp = (BaseResp) msg.obj;
        } else return;
        final Activity activity = reference.get();
        if (activity == null) {
            return;
        }

        String type = "";
        String result = "";

        // Unknown types leave the label empty, so the result reads just 成功！ or 失败！.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                type = "登录";
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                type = "支付";
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                type = "分享";
                break;
            default:
                type = "";
        }

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = type + "成功！";
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//获取微信登录事件返回相关信息，去获取access_token
                    // Round-trips the response through Gson so its code field can be read through
                    // WXBaseRespEntity.
                    String jsonStr = new Gson().toJson(baseResp);
                    Log.d("WXHandler", jsonStr);
                    WXBaseRespEntity wxBaseRespEntity = new Gson().fromJson(jsonStr, WXBaseRespEntity.class);
                    getWxUserToken(WxConfig.APP_ID, WxConfig.APP_SECRET, wxBaseRespEntity.getCode());
                    // Finishes right after starting the token request; the login result arrives
                    // later through the listener, not here.
                    activity.finish();
                } else {
                    WechatHelper.listener.onSuccess(result);
                    activity.finish();
                }
                return;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = type + "取消！";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = type + "被拒绝！";
                break;
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "该设备不支持此操作！";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = type + "失败！";
                break;
            default:
                result = type + "异常！";
                break;
        }
        // Every failure except a user cancel gets its numeric code appended. For example, a
        // cancelled payment reports 支付取消！, while a rejected login reports 登录被拒绝！错误码： followed by
        // the code.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            result += "错误码：" + baseResp.errCode;
        }
        WechatHelper.listener.onFailed(new Exception(result));
        activity.finish();
    }


    /**
     * 获取access_token
     */
    public void getWxUserToken(String appId, String appSecret, final String code) {
        // Trades the one-time login code for a token; handleMessage passes appId and appSecret
        // straight from WxConfig.
        String url = WxConfig.API_BASE_URL + "/sns/oauth2/access_token" +
                "?grant_type=authorization_code" +
                "&appid=" + appId +
                "&secret=" + appSecret +
                "&code=" + code;

        HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                WXAccessTokenEntity wxAccessTokenEntity = new Gson().fromJson(result, WXAccessTokenEntity.class);
                // An error object (errcode, errmsg), e.g. for an expired code, carries no token.
                if (wxAccessTokenEntity.getAccess_token() == null) {
                    WechatHelper.listener.onFailed(new Exception("登录失败！" + result));
                    return;
                }
                // The token and openid together identify whose profile the next request fetches.
                getWxUserInfo(wxAccessTokenEntity.getAccess_token(), wxAccessTokenEntity.getOpenid());
            }
        });
    }

    /**
     * 获取微信用户信息
     */
    public void getWxUserInfo(String access_token, String openid) {
        // Second step of login; failures report the raw response body, so the caller sees the
        // errcode and errmsg.
        String url = WxConfig.API_BASE_URL + "/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        HttpUtils.doGetAsyn(url, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(final String result) {
                WXUserInfo wxUserInfo = new Gson().fromJson(result, WXUserInfo.class);
                // An error object (errcode, errmsg) carries no openid.
                if (wxUserInfo.getOpenid() == null) {
                    WechatHelper.listener.onFailed(new Exception("登录失败！" + result));
                    return;
                }
                // Ends the login flow; logins never get an onSuccess call.
                WechatHelper.listener.onLoginSuccess(wxUserInfo);
            }
        });
    }


}
