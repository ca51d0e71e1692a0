/*
 * Drives the login page through a QQ sign-in. It first taps the QQ row without consent and expects
 * only a toast. It then ticks the consent box, follows the intent that starts
 * TencentLoginActivity, and checks that the server's user was saved and marked as logged in. Pages
 * supplies the host activity, the taps (each idled past the fast-click window) and the reads of
 * toasts and started intents.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.commonapi.bean.base.BaseContent;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.LoginFragment;
import com.selnovel.common.base.MGroupActivity;
import com.tencent.connect.LocalQQ;
import com.st.tencentutils.TencentLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void qqSignInNeedsConsentThenSavesTheServersUser() {
        MGroupActivity page = Pages.open(Pages.host(), LoginFragment.class);
        Pages.tap(page.findViewById(R.id.ll_qq));
        assertEquals("请阅读并同意用户协议和隐私政策", Pages.toast());
        // Without the consent box ticked, tapping QQ must start no activity at all.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        ((CheckBox) page.findViewById(R.id.rb_login)).setChecked(true);
        Pages.tap(page.findViewById(R.id.ll_qq));
        Intent qq = Pages.next(page);
        assertEquals(TencentLoginActivity.class.getName(), qq.getComponent().getClassName());
        // Setting up TencentLoginActivity with the captured intent plays the QQ side of the
        // sign-in. The test then waits for the login page to finish before it reads the saved
        // user.
        Robolectric.buildActivity(TencentLoginActivity.class, qq).setup();

        ApiTestEnv.await(page::isFinishing);
        UserInfo user = UserInfoHelper.getInstance().getUserInfo();
        assertTrue(BaseContent.getInstance().isLogin());
        assertNotNull(user.getToken());
        assertEquals(LocalQQ.NICKNAME, user.getNickname());
        assertEquals("登录成功", Pages.toast());
    }
}
