/*
 * Drives MainActivity through AppTestBase, which runs the server replacement and logs out before
 * each test. The home entries are checked by reading back the intents their clicks started. The
 * mine tab is checked logged out, then through a QQ login that is refused without agreement, then
 * through one that succeeds.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.lanrevo.antipeep.ui.activity.AntiCandidActivity;
import com.lanrevo.antipeep.ui.activity.PreventListenActivity;
import com.lanrevo.antipeep.ui.activity.RedDotTestActivity;
import com.lanrevo.antipeep.ui.fragment.ProtectToolFragment;
import com.peltenia.basicdemo.mvp.ui.activity.MainActivity;
import com.peltenia.basicdemo.mvp.ui.fragment.LoginFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;

public class HomeMineTest extends AppTestBase {

    /**
     * Pops the next started intent, so each call sees only what the latest click opened. If
     * nothing was started, reading the component fails.
     */
    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void homeEntriesOpenTheirTools() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.menu_anti_candid));
        assertEquals(AntiCandidActivity.class.getName(), started(main));
        click(main.findViewById(R.id.ll_prevent_listen));
        assertEquals(PreventListenActivity.class.getName(), started(main));
        click(main.findViewById(R.id.menu_protect_tool));
        // The protect-tool entry opens a page in a group activity, so its fragment class is read
        // and not an activity name.
        assertEquals(ProtectToolFragment.class, nextPage(main));
        click(main.findViewById(R.id.menu_red_dot));
        assertEquals(RedDotTestActivity.class.getName(), started(main));
    }

    @Test
    public void mineHeaderLoggedOutThenLoggedInThroughQQ() {
        MainActivity main = startMain();
        // Tab 1 holds the header views checked below.
        main.selectedTab(1);
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("欢迎使用" + main.getString(R.string.app_name), name.getText().toString());
        assertEquals("登录使用更多功能", ((TextView) main.findViewById(R.id.tv_login_status)).getText().toString());
        // The logout row stays hidden while no user is logged in.
        assertEquals(View.GONE, main.findViewById(R.id.menu_login_out).getVisibility());

        click(main.findViewById(R.id.userLayout));
        MGroupActivity login = openNext(main);
        assertEquals(LoginFragment.class, login.getPrimaryFragment().getClass());
        click(login.findViewById(R.id.ll_qq));
        // With the agreement box unticked, the QQ button only shows the agreement toast and starts
        // nothing.
        assertEquals("请阅读并同意用户协议和隐私政策", latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.rb_login)).setChecked(true);
        click(login.findViewById(R.id.ll_qq));
        // The login activity that the QQ click started must be opened for the login to go on.
        // waitFor then idles the looper until a logged-in user is saved and the login page is
        // finishing.
        openNext(login);
        waitFor("login", () -> UserInfoHelper.getInstance().getUserInfo().isLogin() && login.isFinishing());
        UserInfo saved = UserInfoHelper.getInstance().getUserInfo();
        // The server replacement's answer must give the saved user a positive id and a token.
        assertTrue(saved.getId() > 0 && saved.getToken() != null);
        String nickname = saved.getNickname();
        assertTrue(nickname != null && !nickname.isEmpty());
        // Once login finishes, the header shows the saved nickname in place of the welcome text,
        // the status reads as not a member, and the logout row appears.
        assertEquals(nickname, name.getText().toString());
        assertEquals("未开通会员", ((TextView) main.findViewById(R.id.tv_login_status)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_login_out).getVisibility());
    }
}
