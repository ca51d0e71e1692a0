/*
 * Hosts a WeChat SDK action inside a nearly invisible dialog fragment. Subclasses send their
 * request in onViewCreated after this base has created and registered api. The dialog closes
 * itself in onResume, or 500 ms after a failure. When WechatHelper.listener is unset, api stays
 * null, and subclasses take that as a sign to do nothing.
 */
package com.st.wechatutils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseWechatFragment extends DialogFragment {
    /**
     * Null until onViewCreated finds a listener, so subclasses check it before sending anything.
     */
    protected IWXAPI api;

    public final static String ERROR_NO_APP = "操作失败，请安装微信客户端！";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty 2-by-2 pixel layout, so the dialog shows almost nothing while the other app
        // handles the request.
        View view = new RelativeLayout(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(2, 2));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (WechatHelper.listener == null) {
            Toast.makeText(getActivity(), "请设置回调监听方法", Toast.LENGTH_SHORT).show();
            onFailedDismiss();
            return;
        }
        api = WXAPIFactory.createWXAPI(getActivity(), WxConfig.APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(WxConfig.APP_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    protected void onFailedDismiss() {
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 500);
    }
}
