/*
 * Runs the app's first screens from SplashActivity in four cases: a first start with its consent
 * dialog, a later start that skips it, a VIP start without the splash ad, and declining consent
 * twice. The consent flag kept in MMKV under "show_policy_agree" decides whether the dialog
 * appears, so tests set it before building the splash activity. Arrival at the main screen is
 * detected by waiting until the splash activity has a started intent queued. The wait peeks, so
 * the intent stays queued for the checks that follow. click, waitFor, openNext, visibleTexts and
 * setStatic come from AppTestBase.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.TabH5Bean;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.helper.SecondAgreementHelper;
import com.evlavo.server.ServerReplacement;
import com.peltenia.basicdemo.mvp.ui.activity.MainActivity;
import com.peltenia.basicdemo.mvp.ui.activity.SplashActivity;
import com.selnovel.common.web.WebViewActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunAgreeGoesThroughTabAndAdListsAndSplashAdToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView text = agreement.findViewById(R.id.fhad_tv_agreement);
        // The agreement text must hold exactly two clickable links. The second opens
        // WebViewActivity, checked by finding the privacy policy URL in the intent's extras.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        // getNextStartedActivity takes this intent off the queue, so the later wait only sees what
        // the OK button starts.
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getExtras().toString().contains(AppConfig.PRIVACY_POLICY_URL));

        click(agreement.findViewById(R.id.btn_ok));
        waitFor("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Agreeing must store the consent flag and fill LitePal with both the tab list and the ad
        // list. A splash ad view must also have been added to its container.
        assertTrue(MmkvMgr.get().getBooleanValue("show_policy_agree"));
        assertTrue(!LitePal.findAll(TabH5Bean.class).isEmpty());
        assertTrue(!LitePal.findAll(AdvMsgBean.class).isEmpty());
        assertTrue(((ViewGroup) splash.findViewById(R.id.fl_splash_ad_container)).getChildCount() > 0);

        MainActivity main = openNext(splash);
        assertTrue(splash.isFinishing());
        // Once the main screen's intent has been taken, no other started activity may remain
        // queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(2, main.getFragments().size());
        assertTrue(visibleTexts(main.navigationBar).containsAll(java.util.Arrays.asList("首页", "我的")));
    }

    @Test
    public void secondStartSkipsTheDialog() {
        MmkvMgr.get().setBooleanValue("show_policy_agree", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag already set, no dialog is shown, so Robolectric's latest dialog stays
        // null.
        assertNull(ShadowDialog.getLatestDialog());
        waitFor("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipGoesHomeWithoutTheSplashAd() {
        MmkvMgr.get().setBooleanValue("show_policy_agree", true);
        // The server makes the signed-in user a VIP, as a paid order would (test code only).
        int id = Pages.login("vip-at-start").getId();
        // Reflection reaches the static "running" server instance and its "users" list. Only the
        // entry whose id matches the signed-in user gets its vip field set.
        Object server = ReflectionHelpers.getStaticField(ServerReplacement.class, "running");
        for (Object user : (List<?>) ReflectionHelpers.getField(server, "users")) {
            if ((int) ReflectionHelpers.getField(user, "id") == id) ReflectionHelpers.setField(user, "vip", true);
        }
        // Signing in again with the same identity returns the server's current record, confirming
        // the flag before the splash runs.
        assertTrue(Pages.login("vip-at-start").isVip());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(LitePal.findAll(AdvMsgBean.class).isEmpty());
        // Ads are still fetched and stored, yet none is placed in the splash container for a VIP.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fl_splash_ad_container)).getChildCount());
    }

    @Test
    public void declineTwiceLeavesTheApp() throws Exception {
        // Starts from a known value of this static flag, since static state can outlive a single
        // test.
        setStatic(SecondAgreementHelper.class, "isRejectConfirmShown", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.findViewById(R.id.btn_cancel));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());

        SecurityManager before = System.getSecurityManager();
        // While the second refusal is clicked, System.exit is turned into a SecurityException
        // carrying the status. Leaving the app is thus observed instead of ending the test JVM.
        // checkPermission allows everything else, so restoring the old manager still works.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        boolean exited = false;
        try {
            again.findViewById(R.id.btn_cancel).performClick();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // The previous manager is put back in finally, whatever the click throws.
            System.setSecurityManager(before);
        }
        assertTrue(exited);
        assertTrue(splash.isFinishing());
        // Declining leaves the consent flag false and starts nothing.
        assertFalse(MmkvMgr.get().getBooleanValue("show_policy_agree"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
