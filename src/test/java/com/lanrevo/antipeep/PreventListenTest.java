package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.lanrevo.antipeep.bean.MonitorLogBean;
import com.lanrevo.antipeep.ui.activity.PreventListenActivity;
import com.lanrevo.antipeep.ui.activity.PreventListeningActivity;
import com.peltenia.basicdemo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * Prevent-listening: the overlay permission gate, the non-VIP trial dialog, and a session whose
 * strong mode writes a monitor-log entry that the entry screen counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PreventListenTest extends ToolsTestEnv {

    private static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /** Frames only with the clock: the screen's endless animator chain must not spin in one idle(). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void overlayGateThenTrialSessionWhoseStrongModeWritesTheLog() {
        LitePal.deleteAll(MonitorLogBean.class);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<PreventListenActivity> controller = Robolectric.buildActivity(PreventListenActivity.class).setup();
        PreventListenActivity entry = controller.get();
        assertEquals("0次", text(entry, R.id.tv_monitor_num));
        click(entry, R.id.btn_detect);
        assertEquals("需要开启悬浮窗，是否去开启？", text(entry, R.id.tv_content));
        click(entry, R.id.bt_confirm);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(entry).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        click(entry, R.id.btn_detect);
        click(entry, R.id.btn_cancel);
        Intent session = shadowOf(entry).getNextStartedActivity();
        assertEquals(PreventListeningActivity.class.getName(), session.getComponent().getClassName());

        PreventListeningActivity listening = Robolectric.buildActivity(PreventListeningActivity.class, session).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("保护中，当前为监控设置", text(listening, R.id.tv_protect_mode));
        click(listening, R.id.cb_listen_mode);
        assertEquals("保护中，当前为强力设置", text(listening, R.id.tv_protect_mode));
        assertEquals(1, MonitorLogBean.getMonitorLogBeans().size());

        controller.pause().resume();
        assertEquals("1次", text(entry, R.id.tv_monitor_num));
    }
}
