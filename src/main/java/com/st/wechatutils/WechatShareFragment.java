/*
 * Opens a share: after confirming the app is installed, it hands the registered API to
 * listener.toShare, and the caller builds and sends the share message itself.
 */
package com.st.wechatutils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Description: 微信分享
 */
public class WechatShareFragment extends BaseWechatFragment {

    public final static String TAG = WechatShareFragment.class.getSimpleName();

    public static WechatShareFragment startShare(FragmentManager fragmentManager) {
        Bundle mBundle = new Bundle();
        WechatShareFragment wechatShareFragment = new WechatShareFragment();
        wechatShareFragment.setArguments(mBundle);
        wechatShareFragment.show(fragmentManager, TAG);
        return wechatShareFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skipped entirely when no listener was set, because the base then leaves api null.
        if (api != null)

        {
            if (!api.isWXAppInstalled()) {
                WechatHelper.listener.onFailed(new Exception(ERROR_NO_APP));
                onFailedDismiss();
                return;
            }
            // The share's outcome is not watched here; as with the other operations, the dialog
            // closes in onResume.
            WechatHelper.listener.toShare(api);
        }
    }


}
