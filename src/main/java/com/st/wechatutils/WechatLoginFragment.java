/*
 * Starts a login by sending an authorization request for user-info scope once the base fragment
 * has prepared the API; the reply is handled outside this fragment.
 */
package com.st.wechatutils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Description: 微信登录
 */
public class WechatLoginFragment extends BaseWechatFragment {


    public final static String TAG = WechatLoginFragment.class.getSimpleName();

    /**
     * Each call shows a new fragment under the same tag; the empty Bundle carries no arguments.
     */
    public static WechatLoginFragment startLogin(FragmentManager fragmentManager) {
        Bundle mBundle = new Bundle();
        WechatLoginFragment wechatLoginFragment = new WechatLoginFragment();
        wechatLoginFragment.setArguments(mBundle);
        wechatLoginFragment.show(fragmentManager, TAG);
        return wechatLoginFragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";

        // A null api means the base found no listener and already scheduled the dismissal.
        if (api != null) {
            if (!api.isWXAppInstalled()) {
                WechatHelper.listener.onFailed(new Exception(ERROR_NO_APP));
                onFailedDismiss();
                return;
            }
            // False means the request was never sent; on true, the dialog waits for onResume to
            // close it.
            if (!api.sendReq(req)) {
                WechatHelper.listener.onFailed(new Exception("登录请求失败！"));
                onFailedDismiss();
            }
        }
    }
}
