/*
 * Checks the QQ sign-in path under Robolectric. toTencentlogin must start TencentLoginActivity.
 * Once that activity is built from the same intent and the main looper idles, the listener must
 * hold the LocalQQ nickname and open id with no failure, and the activity must be finishing.
 */
package com.st.tencentutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.connect.LocalQQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TencentHelperTest {

    @Test
    public void toTencentloginReturnsTheSignedInQqUser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QQUserInfo[] user = new QQUserInfo[1];
        String[] openId = new String[1];
        Exception[] failure = new Exception[1];

        TencentHelper.toTencentlogin(host, new TencentListener() {
            @Override
            public void onLoginSuccess(QQUserInfo bean, String id) {
                user[0] = bean;
                openId[0] = id;
            }

            @Override
            public void onFailed(Exception e) {
                failure[0] = e;
            }
        });
        // Robolectric records started activities instead of launching them, so the test builds
        // TencentLoginActivity itself from the recorded intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TencentLoginActivity.class.getName(), intent.getComponent().getClassName());
        TencentLoginActivity login = Robolectric.buildActivity(TencentLoginActivity.class, intent).setup().get();
        // Idling runs the work posted to the main looper, so the sign-in answer has reached the
        // listener before the asserts below.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failure[0]);
        assertEquals(LocalQQ.NICKNAME, user[0].getNickname());
        assertEquals(LocalQQ.OPENID, openId[0]);
        assertTrue(login.isFinishing());
    }
}
