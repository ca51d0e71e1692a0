/*
 * Checks the flashlight's switch, SOS sender and battery estimate against the shadow CameraManager
 * from PowerLEDTest.addCameras, reading the torch of camera "0". setUp fixes the battery counter
 * and current so the estimate text is predictable. The SOS tests count flashes on a separate
 * thread that polls the torch and the sender's MorseSending field by reflection, while the test
 * thread clicks and then blocks on the result. The fragment test reaches NormalFlashLightFragment
 * through PageUtils.openGroupActivity and an MGroupActivity built from the Intent it starts.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanrevo.antipeep.ui.activity.NormalFlashLightActivity;
import com.lanrevo.antipeep.ui.fragment.NormalFlashLightFragment;
import com.peltenia.basicdemo.R;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.PageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.FutureTask;

/**
 * The flashlight screen as the tools hub opens it: switch, SOS sender and battery estimate.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashLightTest extends ToolsTestEnv {

    /**
     * Holds the shadow cameras from addCameras; the screen is expected to drive the torch of back
     * camera "0".
     */
    private CameraManager manager;

    @Before
    public void setUp() {
        manager = PowerLEDTest.addCameras();
        BatteryManager bm = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // 1,000,000 µAh at -1,000,000 µA lasts exactly one hour.
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1000000);
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1000000);
    }

    @Test
    public void switchTurnsTheTorchOnAndOffAndLeavingTurnsItOff() {
        ActivityController<NormalFlashLightActivity> controller = Robolectric.buildActivity(NormalFlashLightActivity.class).setup();
        NormalFlashLightActivity activity = controller.get();
        // The estimate is already shown after setup, before any click.
        assertEquals("剩余电量可照明1小时0分钟", ((TextView) activity.findViewById(R.id.remain_battery_tv)).getText().toString());
        CheckBox sw = activity.findViewById(R.id.rb_switch);
        sw.performClick();
        assertTrue(shadowOf(manager).getTorchMode("0"));
        // Idling between clicks lets the work each toggle posts run before the next toggle.
        shadowOf(Looper.getMainLooper()).idle();
        sw.performClick();
        assertFalse(shadowOf(manager).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idle();
        // The third click turns the torch on again, so the off state after destroy shows that
        // leaving the screen switches it off.
        sw.performClick();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    /**
     * Counts the torch's flashes on a thread of its own, started before the SOS tap: it waits for
     * the sender's MorseSending to be set and counts until it is cleared.
     */
    private FutureTask<Integer> countFlashes(Object sender) {
        FutureTask<Integer> count = new FutureTask<>(() -> {
            int flashes = 0;
            boolean lit = false;
            // Both loops share one 15-second deadline, so a sender that never starts or never
            // stops cannot hang the test; on timeout the count so far is returned.
            long end = System.currentTimeMillis() + 15000;
            while (!(boolean) ReflectionHelpers.getField(sender, "MorseSending") && System.currentTimeMillis() < end) {
                Thread.sleep(1);
            }
            while ((boolean) ReflectionHelpers.getField(sender, "MorseSending") && System.currentTimeMillis() < end) {
                boolean now = shadowOf(manager).getTorchMode("0");
                // Counts only off-to-on changes, sampled every 10 ms, so a flash must stay lit
                // longer than one sampling step to be counted.
                if (now && !lit) flashes++;
                lit = now;
                Thread.sleep(10);
            }
            return flashes;
        });
        new Thread(count).start();
        return count;
    }

    @Test
    public void sosBlinksTheTorchWhileTheSwitchIsRefused() throws Exception {
        NormalFlashLightActivity activity = Robolectric.buildActivity(NormalFlashLightActivity.class).setup().get();
        CheckBox sw = activity.findViewById(R.id.rb_switch);
        CheckBox sos = activity.findViewById(R.id.img_sos);
        FutureTask<Integer> flashes = countFlashes(activity);
        sos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While SOS is sending, clicking the switch must leave it unchecked.
        sw.performClick();
        assertFalse(sw.isChecked());
        // S O S: nine flashes, each symbol of a letter separated by the torch being off.
        assertEquals(9, (int) flashes.get());
        // The SOS box is checked only after this idle, so its reset is expected to be posted to
        // the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(manager).getTorchMode("0"));
        assertFalse(sos.isChecked());
    }

    @Test
    public void fragmentSendsSosAndLeavingMidwayStopsIt() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // openGroupActivity starts MGroupActivity for a result; building MGroupActivity from that
        // Intent hosts NormalFlashLightFragment as its primary fragment.
        PageUtils.openGroupActivity(host, NormalFlashLightFragment.class);
        ActivityController<MGroupActivity> controller = Robolectric.buildActivity(MGroupActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NormalFlashLightFragment fragment = (NormalFlashLightFragment) controller.get().getPrimaryFragment();
        CheckBox sos = controller.get().findViewById(R.id.img_sos);
        FutureTask<Integer> flashes = countFlashes(fragment);
        sos.performClick();
        assertEquals(9, (int) flashes.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sos.isChecked());

        // Left during the second send: the sender's queued box updates skip the unbound views.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        flashes = countFlashes(fragment);
        sos.performClick();
        // One real second into the second send the host is torn down; get() then waits for
        // MorseSending to clear, and the idle runs the sender's queued updates before the torch is
        // checked off.
        Thread.sleep(1000);
        controller.pause().stop().destroy();
        flashes.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }
}
