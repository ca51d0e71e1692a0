/*
 * Walks the tools hub with ScreenSteps. Each click re-arms the static click guards and idles the
 * looper, and next() pops the intent that click started, so every assertion reads what the click
 * just before it opened. Frames are paused first so that idling can end despite the screens'
 * animations. The user saved by becomeVip is cleared by ToolsTestEnv after each test.
 */
package com.lanrevo.antipeep;

import static com.lanrevo.antipeep.ScreenSteps.click;
import static com.lanrevo.antipeep.ScreenSteps.next;
import static com.lanrevo.antipeep.ScreenSteps.openGroup;
import static com.lanrevo.antipeep.ScreenSteps.start;
import static com.lanrevo.antipeep.ScreenSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanrevo.antipeep.ui.activity.AlarmActivity;
import com.lanrevo.antipeep.ui.activity.AnalogActivity;
import com.lanrevo.antipeep.ui.activity.AntiCandidActivity;
import com.lanrevo.antipeep.ui.activity.NormalFlashLightActivity;
import com.lanrevo.antipeep.ui.activity.PhoneCallActivity;
import com.lanrevo.antipeep.ui.activity.PreventListenActivity;
import com.lanrevo.antipeep.ui.activity.WxVoiceCallActivity;
import com.lanrevo.antipeep.ui.fragment.ProtectToolFragment;
import com.lanrevo.antipeep.ui.fragment.ShootTipsFragment;
import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.mvp.ui.fragment.VIPCentreFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools hub: its rows open their tools; the fake calls share one trial for non-VIPs, a VIP gets the chooser. */
@RunWith(RobolectricTestRunner.class)
public class ToolsHubTest extends ToolsTestEnv {

    @Test
    public void nonVipGetsOneTrialCallAndVipChoosesInTheChooser() {
        ScreenSteps.pauseFrames();
        Activity tools = openGroup(ProtectToolFragment.class);
        // As a non-VIP, tapping the fake phone call shows a dialog whose tv_content holds the
        // one-trial notice.
        click(tools, R.id.menu_phone_call);
        assertEquals("非VIP会员用户只能试用一次，开通VIP后即可解除限制", text(tools, R.id.tv_content));
        // Cancelling that dialog goes on with the trial, which opens PhoneCallActivity.
        click(tools, R.id.btn_cancel);
        assertEquals(PhoneCallActivity.class.getName(), next(tools).getComponent().getClassName());
        click(tools, R.id.menu_wx_voice);
        // The phone call already used the shared trial, so the voice row opens VIPCentreFragment
        // in a group activity, read here from the FRAGMENT_CLASS extra.
        assertEquals("the trial is shared", VIPCentreFragment.class, next(tools).getSerializableExtra(MGroupActivity.FRAGMENT_CLASS));

        // becomeVip saves a user whose vip flag is true. After that, the same voice row starts the
        // chooser instead of the VIP centre.
        becomeVip();
        click(tools, R.id.menu_wx_voice);
        // start builds the activity named in the intent and idles, so the chooser's button text
        // can be read.
        Activity chooser = start(next(tools));
        assertEquals(AnalogActivity.class, chooser.getClass());
        assertEquals("开启语音通话", text(chooser, R.id.btn_start_call));
        click(chooser, R.id.btn_start_call);
        assertEquals(WxVoiceCallActivity.class.getName(), next(chooser).getComponent().getClassName());
    }

    @Test
    public void hubRowsOpenTheirTools() {
        ScreenSteps.pauseFrames();
        Activity tools = openGroup(ProtectToolFragment.class);
        click(tools, R.id.ll_flashlight_listen);
        assertEquals(NormalFlashLightActivity.class.getName(), next(tools).getComponent().getClassName());
        click(tools, R.id.ll_prevent_listen);
        assertEquals(PreventListenActivity.class.getName(), next(tools).getComponent().getClassName());
        click(tools, R.id.menu_red_dot);
        assertEquals(AntiCandidActivity.class.getName(), next(tools).getComponent().getClassName());
        click(tools, R.id.menu_shoot_tips);
        // The shoot-tips row opens a group activity hosting ShootTipsFragment, so the fragment
        // class is compared, not an activity name.
        assertEquals(ShootTipsFragment.class, next(tools).getSerializableExtra(MGroupActivity.FRAGMENT_CLASS));
        // The alarm row shows the trial dialog too, and cancelling it opens AlarmActivity.
        click(tools, R.id.menu_alarm);
        click(tools, R.id.btn_cancel);
        assertEquals("the alarm's one-time trial", AlarmActivity.class.getName(), next(tools).getComponent().getClassName());
    }
}
