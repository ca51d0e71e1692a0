/*
 * Walks prevent-listening from HomeFragment with the ScreenSteps helpers, passing each started
 * Intent into the next screen. The main test depends on order. The overlay permission is missing
 * first and then granted through ShadowSettings. The trial session then runs on virtual time past
 * one minute, which sets SpHelper's PREVENT_FIRST to false and sends the next tap to the VIP
 * centre until becomeVip() is called. MonitorLogBean rows are deleted first because the test
 * expects exactly one row from the session.
 */
package com.lanrevo.antipeep;

import static com.lanrevo.antipeep.ScreenSteps.click;
import static com.lanrevo.antipeep.ScreenSteps.next;
import static com.lanrevo.antipeep.ScreenSteps.openGroup;
import static com.lanrevo.antipeep.ScreenSteps.start;
import static com.lanrevo.antipeep.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.lanrevo.antipeep.bean.MonitorLogBean;
import com.lanrevo.antipeep.helper.SpHelper;
import com.lanrevo.antipeep.ui.activity.PreventListenActivity;
import com.lanrevo.antipeep.ui.activity.PreventListeningActivity;
import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.mvp.ui.fragment.HomeFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Prevent-listening from Home: overlay permission, the one-minute trial, a logged session, then VIP. */
@RunWith(RobolectricTestRunner.class)
public class PreventListenTest extends ToolsTestEnv {

    @Test
    public void gatesThenATrialMinuteThatLogsItsSession() {
        ScreenSteps.pauseFrames();
        LitePal.deleteAll(MonitorLogBean.class);
        Activity home = openGroup(HomeFragment.class);
        click(home, R.id.ll_prevent_listen);
        Activity entry = start(next(home));

        click(entry, R.id.menu_hand);
        assertEquals("需要开启悬浮窗，是否去开启？", text(entry, R.id.tv_content));
        click(entry, R.id.bt_confirm);
        // Confirming the overlay prompt starts the system screen for granting the overlay
        // permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next(entry).getAction());

        ShadowSettings.setCanDrawOverlays(true);
        click(entry, R.id.menu_hand);
        assertEquals("非VIP会员用户每次只能开启1分钟，开通VIP后即可解除限制", text(entry, R.id.tv_content));
        // Declining the VIP offer starts the trial session on PreventListeningActivity.
        click(entry, R.id.btn_cancel);
        Activity session = start(next(entry));
        assertEquals(PreventListeningActivity.class, session.getClass());
        assertEquals("保护中，当前为监控设置", text(session, R.id.tv_protect_mode));

        click(session, R.id.cb_listen_mode);
        assertEquals("保护中，当前为强力设置", text(session, R.id.tv_protect_mode));
        // One log row exists once the session is running and its mode has been switched.
        assertEquals(1, MonitorLogBean.getMonitorLogBeans().size());
        // 30 s and then 31 s of virtual time, 61 s in all, crosses the one-minute trial limit;
        // halfway through, the timer reads 00:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("00:30", text(session, R.id.tv_protect_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("您的试用已结束，开通会员即可解除限制", text(session, R.id.tv_content));
        // Once the trial has ended, the start/save area is hidden and PREVENT_FIRST is stored as
        // false.
        assertEquals(View.GONE, session.findViewById(R.id.rl_start_save).getVisibility());
        assertFalse(SpHelper.getIsKeyFirst(session, SpHelper.PREVENT_FIRST));

        // Back on the entry screen with the trial used, the same tap now starts MGroupActivity
        // with VIPCentreFragment; after becomeVip it goes straight to the session.
        click(entry, R.id.menu_hand);
        assertEquals(VIPCentreFragment.class, next(entry).getSerializableExtra(MGroupActivity.FRAGMENT_CLASS));
        becomeVip();
        click(entry, R.id.menu_hand);
        assertEquals(PreventListeningActivity.class.getName(), next(entry).getComponent().getClassName());
    }

    @Test
    public void leavingEitherScreenEndsItsBobbingImage() {
        ScreenSteps.pauseFrames();
        ShadowSettings.setCanDrawOverlays(true);
        becomeVip();
        // Each screen is built fresh and already set up before being handed to the helper.
        ScreenSteps.leaveAndSeeTheImageStill(Robolectric.buildActivity(PreventListenActivity.class).setup(), R.id.img_prevent);
        ScreenSteps.leaveAndSeeTheImageStill(Robolectric.buildActivity(PreventListeningActivity.class).setup(), R.id.img_prevent);
    }
}
