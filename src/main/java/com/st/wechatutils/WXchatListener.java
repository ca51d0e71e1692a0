/*
 * Callbacks for WechatHelper operations: only onFailed must be implemented, the others default to
 * no-ops, and toShare receives the registered API so the caller builds the share.
 */
package com.st.wechatutils;

import com.st.wechatutils.bean.WXUserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Description: 微信请求回调监听
 */
public abstract class WXchatListener {
    /**
     * 获取用户信息
     */
    public void onLoginSuccess(WXUserInfo userInfo){}

    /**
     * 请求成功
     */
    public void onSuccess(String type) {
    }

    /**
     * 请求失败
     */
    public abstract void onFailed(Exception e);

    public void toShare(IWXAPI iwxapi){

    }

}
