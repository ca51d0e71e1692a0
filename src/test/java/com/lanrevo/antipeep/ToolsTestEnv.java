package com.lanrevo.antipeep;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.google.gson.Gson;
import com.selnovel.common.utils.ClickUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** What the app's start-up sets up for the tool screens (database, utilcode), and a VIP switch. */
public abstract class ToolsTestEnv {

    @Before
    public void startApp() {
        // Click guards are static: a click at the end of an earlier test must not swallow this
        // test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @After
    public void stopApp() {
        UserInfoHelper.getInstance().clearUserInfo();
    }

    /** utilcode's ToastUtils shows its text in a view of its own. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = text(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void becomeVip() {
        UserInfoHelper.getInstance().saveUserInfo(new Gson().fromJson("{\"vip\":true}", UserInfo.class), true);
    }
}
