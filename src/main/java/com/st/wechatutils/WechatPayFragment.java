/*
 * Launches a payment. The WxPayInfo passed to startPay travels in the fragment arguments, and once
 * the API is ready its fields are copied one-to-one into a PayReq and sent.
 */
package com.st.wechatutils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.st.wechatutils.bean.WxPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Description: 微信支付
 */
public class WechatPayFragment extends BaseWechatFragment {
    public final static String TAG = WechatPayFragment.class.getSimpleName();

    public final static String KEY_PAYINFO = "key_payInfo";

    private WxPayInfo payInfo;

    public static WechatPayFragment startPay(FragmentManager fragmentManager, WxPayInfo payInfo) {
        Bundle mBundle = new Bundle();
        // Stored as a Serializable argument rather than a field, so it stays available if the
        // fragment is recreated.
        mBundle.putSerializable(KEY_PAYINFO, payInfo);
        WechatPayFragment wechatPayFragment = new WechatPayFragment();
        wechatPayFragment.setArguments(mBundle);
        wechatPayFragment.show(fragmentManager, TAG);
        return wechatPayFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // payInfo must be non-null, because the code below reads its fields without a check.
        payInfo = (WxPayInfo) getArguments().getSerializable(KEY_PAYINFO);

        if (api != null)

        {
            // The install check runs before the request is built, so a missing app reports
            // ERROR_NO_APP and dismisses after the 500 ms delay.
            if (!api.isWXAppInstalled()) {
                WechatHelper.listener.onFailed(new Exception(ERROR_NO_APP));
                onFailedDismiss();
                return;
            }
            PayReq req = new PayReq();
            req.appId = payInfo.appId;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.packageValue;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timeStamp;
            req.sign = payInfo.sign;
            boolean result = api.sendReq(req);
            if (!result) {
                WechatHelper.listener.onFailed(new Exception("支付请求失败！"));
                onFailedDismiss();
            }

        }
    }
}
