/*
 * Entry points that store the caller's listener in one static field, then show the matching dialog
 * fragment, which reads that field to report results. The mini program launch bypasses the
 * listener.
 */
package com.st.wechatutils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.st.wechatutils.bean.WxPayInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description: 微信相关操作帮助类
 */
public class WechatHelper {

    /**
     * Shared by all fragments and the result handler; each new call replaces it, so only the
     * latest operation's listener receives results.
     */
    public static WXchatListener listener;
    /**
     * 微信登录
     */
    public static void toWechatlogin(FragmentManager fragmentManager, WXchatListener wxchatListener) {
        // A null listener makes the call a silent no-op and leaves any earlier listener in place.
        if (wxchatListener == null) return;
        listener = wxchatListener;
        WechatLoginFragment.startLogin(fragmentManager);
    }


    /**
     * 微信分享
     *
     * @param fragmentManager 事务管理器
     * @param wxchatListener 事务处理监听回调
     */
    public static void toWechatShare(FragmentManager fragmentManager, WXchatListener wxchatListener) {
        if (wxchatListener == null) return;
        listener = wxchatListener;
        WechatShareFragment.startShare(fragmentManager);
    }


    /**
     * 微信支付
     *
     * @param payInfo 支付认证数据
     */
    public static void toWechatPay(FragmentManager fragmentManager, WxPayInfo payInfo, WXchatListener wxchatListener) {
        if (wxchatListener == null) return;
        listener = wxchatListener;
        WechatPayFragment.startPay(fragmentManager, payInfo);
    }

    /**
     * 小程序跳转
     */
    public static void toSmallProgram(Context context, String originalID, String path) {

        // Created without registerApp and without the listener, so the launch's result is not
        // reported here.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalID; // 填小程序原始id
        req.path = path; // 拉起小程序页面的路径
        req.miniprogramType = 0;// 正式版
        iwxapi.sendReq(req);

    }

}
