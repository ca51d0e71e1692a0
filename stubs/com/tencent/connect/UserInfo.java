// Stand-in for the QQ Connect SDK (com.tencent.connect.UserInfo): get_user_info for a session. A
// session of the local identity (LocalQQ) answers its profile; any other answers an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;

public class UserInfo {

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mToken.isSessionValid() || !LocalQQ.OPENID.equals(mToken.getOpenId())) {
                listener.onError(new UiError(100030, "access token invalid", null));
                return;
            }
            try {
                listener.onComplete(LocalQQ.userInfo());
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }
}
